/*
 * Converts a Bitmap, or an image file decoded into one, into printer image bytes by handing it to
 * BitmapProcessor.encode with the requested width and height, which writes into an in-memory
 * stream. Both build methods clear the inherited imageBytes on entry, fill it from the stream only
 * when encoding returns 1, and return that field. A null return therefore always means failure,
 * and a last-error code is set before it.
 */
package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.BitmapProcessor;
import com.dorvinix.printerlib.util.FileUtil;

import java.io.ByteArrayOutputStream;

public class BitmapBytesCompressor extends PrinterCommand2 {

	public BitmapBytesCompressor(VAR.TransType t1, String str) 
	{
		super(t1, str);
	}

	@Override
	public byte[] buildBitmapData(Bitmap image, int width, int height)
	{
		// Cleared first so a failed call never returns bytes left over from an earlier call.
		imageBytes = null;

		BitmapProcessor t1 = new BitmapProcessor(image);
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		
		int t2 = 0;
		try
		{
			t2 = t1.encode(bs, width, height);
		}
		catch (Exception e)
		{
			// Any exception thrown while encoding is reported as 16387 and the method returns null
			// at once.
			TErrCode.setLastErrorCode(16387);
			return null;
		}
		
		// a result of 1 means the image was encoded
		if(t2 == 1)
		{
			imageBytes = bs.toByteArray();
		}
		else
		{
			// Any result other than 1 leaves imageBytes null, so null is returned after this code
			// is set.
			TErrCode.setLastErrorCode(16387);
		}
		
		return imageBytes;
		
	}

    @Override
    public byte[] buildTextData(String filename, int width, int height)
    {
		imageBytes = null;
    	// A missing file is reported as 16386 before any decoding is attempted.
    	if(FileUtil.fileExists(filename))
    	{
    		Bitmap image = null;
    		try
    		{
        		image = BitmapFactory.decodeFile(filename);
    		}
    		catch(Exception e)
    		{
    			// Decoding exceptions get 16385, which keeps them apart from the encoding failures
    			// reported as 16387.
    			TErrCode.setLastErrorCode(16385);
    			return null;
    		}

    		BitmapProcessor t1 = new BitmapProcessor(image);
    		ByteArrayOutputStream bs = new ByteArrayOutputStream();
    		
    		int t2 = 0;
    		try
    		{
    			t2 = t1.encode(bs, width, height);
    		}
    		catch (Exception e)
    		{
    			TErrCode.setLastErrorCode(16387);
    			return null;
    		}
    		
    		if(t2 == 1)
    		{
    			imageBytes = bs.toByteArray();
    		}
    		else
    		{
    			TErrCode.setLastErrorCode(16387);
    		}
    		
    		return imageBytes;
    	}
    	else
    	{
			TErrCode.setLastErrorCode(16386);
    		return null;
    	}
    }
    
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}


}
