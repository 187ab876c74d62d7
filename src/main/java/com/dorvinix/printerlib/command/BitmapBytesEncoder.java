/*
 * Encodes a Bitmap, or an image file decoded into one, into printer image bytes through
 * BitmapProcessor.encode, using the requested width and height and an in-memory stream. The class
 * declares its own public imageBytes field, which callers can read after a build call. Each build
 * method resets that field, fills it only when encoding returns 1, and returns it. Every failure
 * path returns null and sets a last-error code.
 */
package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.BitmapProcessor;
import com.dorvinix.printerlib.util.FileUtil;

import java.io.ByteArrayOutputStream;

public class BitmapBytesEncoder extends PrinterCommand2 {

	/**
	 * Holds the bytes from the last successful build and is reset to null at the start of each
	 * build call, so after any failed call it reads null.
	 */
	public byte[] imageBytes = null;
	
	public BitmapBytesEncoder(VAR.TransType t1, String str) 
	{
		super(t1, str);
	}

	@Override
	public byte[] buildBitmapData(Bitmap image, int width, int height)
	{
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
			// An encoding exception maps to 16387 and returns null, so the result is never partly
			// written.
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
			TErrCode.setLastErrorCode(16387);
		}
		
		return imageBytes;
	}
	
    @Override
    public byte[] buildTextData(String filename, int width, int height)
    {
		imageBytes = null;
    	// A file that does not exist is reported as 16386, and nothing is decoded.
    	if(FileUtil.fileExists(filename))
    	{
    		Bitmap image = null;
    		try
    		{
        		image = BitmapFactory.decodeFile(filename);
    		}
    		catch(Exception e)
    		{
    			// Decoding exceptions use 16385 rather than the 16387 used for encoding errors.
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
    			// A non-1 result from encode leaves imageBytes null, so null is returned.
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
