/*
 * Carries update prompt values along with a Context and a DownloadBuilder; isMust is an int, so it
 * reads 0 when unset.
 */
package io.dcloud.H5E9B6619.Bean;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;

public class UpdateBean {

  public String  title;
  public String  version;
  public String  content;
  public String  downUrl;
  public int  isMust;

  public Context mContext;
  public DownloadBuilder builder;



}
