/*
 * Produces printer image bytes from a Bitmap, or from an image file decoded into one, through
 * BitmapProcessor.encodeRaw. Unlike a sized encode, encodeRaw takes only the output stream, so the
 * width and height arguments have no effect on the result. Both build methods reset the inherited
 * imageBytes, fill it from the stream only when encodeRaw returns 1, and return it. Failures
 * return null after setting a last-error code.
 */
package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.BitmapProcessor;
import com.dorvinix.printerlib.util.FileUtil;

import java.io.ByteArrayOutputStream;

public class BitmapBytesWriter extends PrinterCommand2 {

	public BitmapBytesWriter(VAR.TransType t1, String str) 
	{
		super(t1, str);
	}
	
	@Override
	public byte[] buildBitmapData(Bitmap image, int width, int height)
	{
		// Reset first so a failed call cannot return bytes from an earlier call.
		imageBytes = null;

		BitmapProcessor t1 = new BitmapProcessor(image);
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		int t2 = 0;
		try
		{
			// width and height are not used by this encoding
			t2 = t1.encodeRaw(bs);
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
			// A non-1 result keeps imageBytes null while recording 16387.
			TErrCode.setLastErrorCode(16387);
		}
		
		return imageBytes;
	}

    @Override
    public byte[] buildTextData(String filename, int width, int height)
    {
		imageBytes = null;
    	// A missing file sets 16386 and returns before any decoding.
    	if(FileUtil.fileExists(filename))
    	{
    		Bitmap image = null;
    		try
    		{
        		image = BitmapFactory.decodeFile(filename);
    		}
    		catch(Exception e)
    		{
    			// Decoding exceptions are reported as 16385, separate from the 16387 used for
    			// encoding errors.
    			TErrCode.setLastErrorCode(16385);
    			return null;
    		}

    		BitmapProcessor t1 = new BitmapProcessor(image);
    		ByteArrayOutputStream bs = new ByteArrayOutputStream();
    		
    		int t2 = 0;
    		try
    		{
    			// Like buildBitmapData, this ignores width and height and encodes the decoded
    			// image as it stands.
    			t2 = t1.encodeRaw(bs);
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
