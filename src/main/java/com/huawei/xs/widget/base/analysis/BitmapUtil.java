package com.huawei.xs.widget.base.analysis;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil
{
	
	private static String  bmpExt  = "bmp";
	private static String  jpgExt  = "jpg";
	private static String  jpegExt = "jpeg";
	private static String  pngExt  = "png";
	private static String  gifExt  = "gif";
	
	
	private static double  pixelLimit  = 240;
	private static long    maxFileSize = 256000;   //The maximum image file size
	private static double  maxLongSide = 2000;     //The maximum length of the long image side
	private static double  maxShortSide= 250;      //The limit for the short image side
	
	/**
	 * Gets the image file exif degree
	 * @param path
	 * @return	exif rotation degree
	 */
	public static int getOrientationRotate(String path)
	{
		int rotate = 0;
		try
		{
			// A null path, a read error or any orientation other than the three rotations gives 0;
			// flipped orientations are treated as unrotated.
			if(null != path){
				ExifInterface exif = new ExifInterface(path);
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				switch(orientation)
				{
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotate = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						rotate = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						rotate = 270;
						break;
                    default:
                        break;
				}
			}
		}
		catch(IOException ioEx)
		{
			ioEx.printStackTrace();
			LogApi.d("XSBitmapUtil", "getOrientationRotate gets IOException: " + ioEx.getStackTrace());
		}
		return rotate;
	}

    /**
     * Scales and center-crops a bitmap to thumbnail size
     *
     * @param context context used for the density conversion
     * @param myBitmap bitmap to crop
     * @param crop_center when 0, the target size is converted from pixels back to dip
     * @return The trimmed bit map object
     */
	public static Bitmap cropToThumbnail(Context context, Bitmap myBitmap,
			int crop_center)
	{
		Bitmap resutlBitmap = null;
		if (myBitmap == null)
		{
			return resutlBitmap;
		}
		int bitWidth, bitHeight;
		float new_W, new_H;
		bitWidth = myBitmap.getWidth();
		bitHeight = myBitmap.getHeight();
		int maxScreenSize = DensityUtil.dipToPx(context, 130.0f);
		// Landscape with a ratio of 1.5 or more gets a fixed 120*57 dip box; otherwise the height
		// is 87 dip and the width follows the ratio, capped at 130 dip.
		if (bitWidth > bitHeight)
		{
			float max_min = (float) bitWidth / bitHeight;
			if (max_min >= 1.5f)
			{
				new_H = DensityUtil.dipToPx(context, 57.0f);
				new_W = DensityUtil.dipToPx(context, 120.0f);
			}
			else
			{
				new_H = DensityUtil.dipToPx(context, 87.0f);
				new_W = bitWidth * new_H / bitHeight;
				if (new_W > maxScreenSize)
				{
					new_W = maxScreenSize;
				}
			}
		}
		else if (bitWidth < bitHeight)
		{
			float max_min = (float) bitHeight / bitWidth;
			if (max_min >= 1.5f)
			{
				new_W = DensityUtil.dipToPx(context, 68.0f);
				new_H = DensityUtil.dipToPx(context, 120.0f);
			}
			else
			{
				new_W = DensityUtil.dipToPx(context, 87.0f);
				new_H = bitHeight * new_W / bitWidth;
				if (new_H > maxScreenSize)
				{
					new_H = DensityUtil.dipToPx(context, 130.0f);
				}
			}

		}
		else
		{
			new_W = DensityUtil.dipToPx(context, 87.0f);
			new_H = DensityUtil.dipToPx(context, 87.0f);
		}
		/**
		 * Convert the target size back; a portrait target gets 5 less in width
		 */
		if (crop_center == 0)
		{
			// Converting back with pxToDip makes the target smaller by the density factor; a
			// portrait target loses a further 5 in width.
			new_W = new_H > new_W ? DensityUtil.pxToDip(context, new_W) - 5
					: DensityUtil.pxToDip(context, new_W);
			new_H = DensityUtil.pxToDip(context, new_H);
		}
		// calculate the scales needed to fill the target size
		float scaleWidth = new_W / bitWidth;
		float scaleHeight = new_H / bitHeight;
		// If the scales differ, use the bigger one
		if (scaleWidth > scaleHeight)
			scaleHeight = scaleWidth;
		else
			scaleWidth = scaleHeight;
		// initializing Matrix, use it to scale
		Matrix matrix = new Matrix();
		// set the scale ratio
		matrix.postScale(scaleHeight, scaleWidth);

		Bitmap scaleMap = Bitmap.createBitmap(myBitmap, 0, 0,
				myBitmap.getWidth(), myBitmap.getHeight(), matrix, true);
		resutlBitmap = Bitmap.createBitmap(scaleMap,
				(int) (scaleMap.getWidth() - new_W) / 2,
				(int) (scaleMap.getHeight() - new_H) / 2, (int) new_W,
				(int) new_H);
		return resutlBitmap;
	}

	/**
	 * Decodes the image at a compressed size and applies its exif rotation
	 * 
	 * @param context
	 * @param pressureImage
	 * @param pressureImageWidth
	 * @param pressureImageHeight
	 * @param s_w
	 * @param s_h
	 * @return
	 */
	private static Bitmap getCompressedBitmap(Context context, String pressureImage, int pressureImageWidth, int pressureImageHeight,
			int s_w, int s_h)
	{
		int[] arrInt = calculateCompressSize(pressureImageWidth,
				pressureImageHeight, s_w, s_h);
		LogApi.d("XSBitmapUtil",
				"getCompressedBitmapByImageFile() calculateCompressSize(), picSize:"
						+ pressureImageWidth + "*" + pressureImageHeight
						+ ", resultSize:" + arrInt[0] + "*" + arrInt[1]);
		// The decoded size comes from calculateCompressSize, which ignores the screen size passed
		// in as s_w and s_h.
		Bitmap tempComposedImg = SysApi.BitmapUtils.zoomImage(context, pressureImage, arrInt[0],
				arrInt[1]);
		Bitmap resultImage = rotateBitmapByExif(tempComposedImg, pressureImage);
		return resultImage;
	}

	/**
	 * Circular tailoring
	 * 
	 * @param bitmap
	 * @return
	 */
	public static Bitmap cropCircleBitmap(Bitmap bitmap)
	{
		Bitmap output = null;
		try
		{
			if (null != bitmap)
			{
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();

				Bitmap circleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				if (null != circleBitmap)
				{
					Canvas canvas = new Canvas(circleBitmap);
					final Paint paint = new Paint();
					final Rect rect = new Rect(0, 0, width, height);

					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					paint.setDither(true);
					canvas.drawARGB(0, 0, 0, 0);
					paint.setColor(Color.parseColor("#BAB399"));
					// The radius follows the width alone, so a non-square bitmap is cut to a
					// circle sized by its width.
					canvas.drawCircle(width / 2 + 0.7f, height / 2 + 0.7f,
							width / 2 + 0.1f, paint);
					// SRC_IN keeps the source pixels only where the circle was painted, so only
					// the circle's coverage matters, not its color.
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
					canvas.drawBitmap(bitmap, rect, rect, paint);
					output = circleBitmap;
				}
			}
		}
		catch (Exception e)
		{
			LogApi.d("XSBitmapUtil",
					"cropCircleBitmap get Exception " + e.toString());
		}
		return output;
	}

	/**
	 * Round corner pictures of processing
	 * 
	 * @param bitmap
	 * @param pixels
	 *            radius of the corners
	 * @return
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels)
	{
		Bitmap output = null;
		try
		{
			// A null bitmap throws here and is caught, giving null.
			output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight());
			final RectF rectF = new RectF(rect);
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			canvas.drawRoundRect(rectF, pixels, pixels, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, rect, rect, paint);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			LogApi.d("XSBitmapUtil", "getRoundedCornerBitmap gets Exception: " + ex.getStackTrace());
			output = null;
		}
		return output;
	}

	/**
	 * Scales a bitmap by the given factors
	 * 
	 * @param bit
	 * @param sx
	 * @param sy
	 * @return
	 */
	public static Bitmap scaleBitmap(Bitmap bit, float sx, float sy)
	{
		int bw, bh;
		bw = bit.getWidth();
		bh = bit.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		Bitmap scaleMap = Bitmap.createBitmap(bit, 0, 0, bw, bh, matrix, true);
		return scaleMap;
	}

	/**
	 * Rotates the image by the given angle
	 * 
	 * @param bitmap
	 * @param degrees
	 * @return
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int degrees)
	{
		// The same instance is returned when no rotation is done, so callers cannot assume a new
		// bitmap.
		if (0 != degrees && 360 != degrees && null != bitmap)
		{
			Matrix m = new Matrix();
			m.postRotate(degrees);
			// Filtering is off, so the pixels are only moved, not resampled.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), m, false);
		}
		return bitmap;
	}

	/**
	 * Scale the image to the specified size
	 * 
	 * @param bit
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap scaleBitmapTo(Bitmap bit, int width, int height)
	{
		if (null == bit)
		{
			return null;
		}

		int bw = bit.getWidth();
		int bh = bit.getHeight();
		// A zero-sized bitmap is returned unscaled to avoid dividing by zero.
		if (bw == 0 || bh == 0)
		{
			return bit;
		}

		Matrix m = new Matrix();
		m.postScale(width / (float) bw, height / (float) bh);
		Bitmap scaleMap = Bitmap.createBitmap(bit, 0, 0, bw, bh, m, true);
		return scaleMap;
	}

	/**
	 * Rotates the image according to the exif orientation of its file
	 * 
	 * @param bm
	 * @param path
	 * @return 
	 *         Bitmap
	 */
	public static Bitmap rotateBitmapByExif(Bitmap bm, String path)
	{
		int degree = getOrientationRotate(path);
        // With degree 0 the input bitmap is returned itself.
        if(0 != degree) bm = rotateBitmap(bm, degree);
		return bm;
	}

	/**
	 * According to the screen resolution reduction image
	 * resizeImageByScreenPixels
	 * 
	 * @param srcFile
	 * @param reqWidth
	 * @param reqHeight
	 * @return Bitmap
	 */
	public static Bitmap resizeImageByScreenPixels(String srcFile,
			int reqWidth, int reqHeight)
	{
		Matrix matrix = null;
		Bitmap retBitmap = null;
		Bitmap imageBitmap = decodeImageFileAccordingScreenResolution(
				srcFile, reqWidth, reqHeight);
		if (null == imageBitmap)
		{
			return null;
		}
		int imgWidth = imageBitmap.getWidth();
		int imgHeight = imageBitmap.getHeight();
		matrix = getResizeMatrixAccordingScreenResolution(imgWidth, imgHeight,reqWidth, reqHeight);
		// A null matrix means both sides already fit, so the decoded bitmap is returned as is.
		if(null == matrix){
			/**
			 * The image does not need to be scaled down
			 */
			return imageBitmap;
		}
		try
		{
			retBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imgWidth, imgHeight, matrix, true);
			LogApi.d("XSBitmapUtil", "end resizeImageByScreenPixels w = "+ imageBitmap.getWidth() 
					+ " h = "+imageBitmap.getHeight());
		}
		catch (OutOfMemoryError e)
		{
			LogApi.e("XSBitmapUtil", "resizeImageByScreenPixels"
					+ e.getStackTrace().toString());
		}
		catch (Exception e)
		{
			LogApi.e("XSBitmapUtil","resizeImageByScreenPixels"+ e.getStackTrace().toString());
		}
		finally
		{
			// The decoded source is recycled only once a new bitmap exists; on failure it is
			// returned unscaled instead.
			if(null != retBitmap)
			{
				imageBitmap.recycle();
			}
		}
		if(null != retBitmap)
		{
			return retBitmap;
		}
		return imageBitmap;
	}

	/**
	 * Take the image to scale matrix
	 *
	 * @param imageWidth
	 * @param imageHeight
	 * @param reqWidth
	 * @param reqHeight
	 * @return matrix, or null if the image already fits
	 */
	private static Matrix getResizeMatrixAccordingScreenResolution(int imageWidth,
			int imageHeight, int reqWidth, int reqHeight)
	{
		Matrix matrix = null;
		/**
		 * Ratios of the image size to the requested size
		 */
		float reqWidth_mul_imageWidth = (float) imageWidth / reqWidth;
		float reqHeight_mul_imageHeight = (float) imageHeight / reqHeight;
		LogApi.d("XSBitmapUtil", "getResizeMatrixAccoringScreenResolution ratioWidth = "
						+ reqWidth_mul_imageWidth + " ratioHeight = " + reqHeight_mul_imageHeight);
		
		/**
		 * If the original picture already fits the requested size, no scaling is needed
		 */
		if(reqWidth_mul_imageWidth <= 1.0f && reqHeight_mul_imageHeight <= 1.0f)
		{
			LogApi.d("XSBitmapUtil", "getResizeMatrixAccoringScreenResolution all <= 1 ,org resizeImage w = "+ imageWidth + " h = "+imageHeight);
			return matrix;
		}
		/**
		 * Picture width fits and picture height is larger than requested
		 */
		else if ((reqWidth_mul_imageWidth <= 1.0f && reqHeight_mul_imageHeight > 1.0f))
		{
			reqWidth = (int) ((float) imageWidth * reqHeight / imageHeight);
		}
		/**
		 * Width and height are both larger than requested
		 */
		else if (reqWidth_mul_imageWidth > 1.0f
				&& reqHeight_mul_imageHeight > 1.0f)
		{
			// The side that exceeds its request more is kept at its requested size and the other
			// is derived from it, so the aspect ratio is kept.
			if (reqWidth_mul_imageWidth > reqHeight_mul_imageHeight)
			{
				reqHeight = (int) ((float) imageHeight * reqWidth / imageWidth);
			}
			else
			{
				reqWidth = (int) ((float) imageWidth * reqHeight / imageHeight);
			}
		}
		/**
		 * Picture width is larger than requested and picture height fits
		 */
		else if (reqWidth_mul_imageWidth > 1.0f && reqHeight_mul_imageHeight <= 1.0f)
		{
			reqHeight = (int) ((float) imageHeight * reqWidth / imageWidth);
		}
		LogApi.d("XSBitmapUtil", "getResizeMatrixAccoringScreenResolution targetWidth = "
						+ reqWidth + " targetHeight = " + reqHeight);

		/**
		 * Matrix matrix for scale, as long as a proportional zoom
		 */
		matrix = new Matrix();
		matrix.postScale((float) reqWidth / imageWidth,
				(float) reqHeight / imageHeight);
		return matrix;
	}
	
	/**
	 * Compresses the image into the sending folder if needed
	 * @param mContext
	 * @param srcFile
	 * @return String path of the image to send
	 */
	public static String copyImageFileToSendingFolder(Activity mContext, String srcFile)
	{
		// Without an SD card, with no need to compress, or after a failed compression, the
		// original path is returned.
		String targetPath = srcFile;
		LogApi.d("XSBitmapUtil", "copyImageFileToSendingFolder input path: " + srcFile);
		boolean isExist = SysApi.FileUtils.isExistSDCard();
		if (isExist == false)
		{
			LogApi.d("XSBitmapUtil", "copyImageFileToSendingFolder has no SD card");
		}
		else
		{
			boolean needCompress = false;
			
			/**
			 * Build the target path in the sending folder
			 */
			int sPos = srcFile.lastIndexOf(File.separator);
			String shortFileName = srcFile.substring(sPos);
			String composedFileName = getImageSendingFilePath(shortFileName);
			 
			/**
			 * Figure out the size of the original image
			 */
			BitmapFactory.Options imgOpt = getImageBounds(srcFile);
			/**
			 * Picture of the width and height
			 */
			int originalWidth = imgOpt.outWidth;
			int originalHeight = imgOpt.outHeight;
			
			 //Obtain the screen resolution
			DisplayMetrics displayMetrics = new DisplayMetrics();
			mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int screenWidth = displayMetrics.widthPixels;
			int screenHeight = displayMetrics.heightPixels;
		
			long originalFilesize = new File(srcFile).length();
			needCompress = isNeedCompress(originalWidth, originalHeight, screenWidth, screenHeight, originalFilesize);
			if(needCompress)
			{
				/**
				 * Gif images are not compressed
				 */
				if(srcFile.contains(gifExt) || srcFile.contains("GIF"))
				{
					return targetPath;
				}
				
				/**
				 * Calculate the compressed size and decode the picture
				 */
				Bitmap cmpImage = getCompressedBitmap(mContext, srcFile, originalWidth, originalHeight, screenWidth, screenHeight);
				if(null != cmpImage)
				{
					LogApi.d("XSBitmapUtil", "compressTransferImage after create thubmil :" 
									+ cmpImage.getWidth() + "*" + cmpImage.getHeight());
					// Quality 50; the compressed path is used only if the write succeeded.
					needCompress = writeBitmapToFile(cmpImage, composedFileName, 50);
				}else{
					needCompress = false;
				}
			}
			if(needCompress)
			{
				targetPath = composedFileName;
			}
		}
		return targetPath;
	}
	
	/***
	 * Crops the image to a thumbnail and writes it compressed to the sending folder
	 * @param context The context
	 * @param srcFile Original image
	 * @return path of the written thumbnail, the original path if writing failed, or null
	 */
	public static String compressTransferImage(Context context, String srcFile)
	{
		String targetPath = null;
		if(null == srcFile)
		{
			return targetPath;
		}
		targetPath = srcFile;
		boolean needCompress = false;
		
		
		/**
		 * Decode a sampled-down version of the image
		 */
		Bitmap smallBitmap = decodeSmallBitmap(srcFile);
		/**
		 * Crop it to a thumbnail
		 */
		Bitmap dstBitmap = BitmapUtil.cropToThumbnail(context, smallBitmap, 0);
		
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		ByteArrayInputStream inputStream = null;
		// A failed decode or crop gives null rather than the source path.
		if(dstBitmap == null)
		{
			return null;
		}
		// The thumbnail is encoded at JPEG quality 60 and decoded again before being written at
		// quality 30, so it is compressed twice.
		dstBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outStream); 
		inputStream = new ByteArrayInputStream(outStream.toByteArray());
		Bitmap compressedBitmap = BitmapFactory.decodeStream(inputStream, null, null);
		/**
		 * Build the target path in the sending folder
		 */
		int sPos = srcFile.lastIndexOf(File.separator);
		String shortFileName = srcFile.substring(sPos);
		String composedFileName = getImageSendingFilePath(shortFileName);
		needCompress = writeBitmapToFile(compressedBitmap, composedFileName, 30);

		if (null != smallBitmap) {
			smallBitmap.recycle();
		}
		if (null != outStream)
		{
			try {
				outStream.close();
			} catch (IOException ioEx) {
				ioEx.printStackTrace();
			}
		}
		if (null != inputStream)
		{
			try {
				inputStream.close();
			} catch (IOException ioEx) {
				ioEx.printStackTrace();
			}
		}
		if (null != dstBitmap) {
			dstBitmap.recycle();
		}
		// Recycling again after writeBitmapToFile has recycled it has no further effect.
		if (null != compressedBitmap) {
			compressedBitmap.recycle();
		}
		// When the write fails the original path is returned.
		if(needCompress)
		{
			targetPath = composedFileName;
		}
		return targetPath;
	}
	
	/***
	 * Judge need to compress the picture or not
	 * @param originalWidth
	 * @param originalHeight
	 * @param screenWidth
	 * @param screenHeight
	 * @param originalFilesize
	 * @return
	 */
	private static boolean isNeedCompress(int originalWidth, int originalHeight, int screenWidth, int screenHeight, long originalFilesize)
	{
		// For a square image both ternaries pick the height, so longSide and shortSide are equal.
		int longSide = (originalWidth > originalHeight) ? originalWidth : originalHeight;
		int shortSide =  (originalWidth < originalHeight) ? originalWidth : originalHeight;
		boolean needCompress = false;
		LogApi.d("XSBitmapUtil","isNeedCompress, image size: " + originalWidth 
						+ "*" + originalHeight
						+ ", fileSize = " + originalFilesize
						+ ", sys screen:" + screenWidth + "*" + screenHeight);
		/**
		 * The picture fits the screen and the file is not larger than the limit
		 */
		if(originalWidth <= screenWidth && originalHeight <= screenHeight
				&& originalFilesize <= maxFileSize)
		{
			needCompress = false;
		}
		/**
		 * The file is not larger than the limit and the long side is within its limit
		 */
		else if(originalFilesize <= maxFileSize && longSide <= maxLongSide)
		{
			needCompress = false;
		}
		/**
		 * The file is larger than the limit, but the short side and the long side are within their limits
		 */
		else if (originalFilesize > maxFileSize
				&& shortSide <= maxShortSide
				&& longSide <= maxLongSide)
		{
			
			needCompress = false;
		}
		else{
			needCompress = true;
		}
		return needCompress;
	}
	
	private static boolean writeBitmapToFile(Bitmap iwBitmap, String fileName, int quarlity)
	{
		boolean valid = false;
		// A null or already recycled bitmap is rejected without creating the file.
		if((null == iwBitmap) || (iwBitmap.isRecycled()))
		{
			return valid;
		}
		OutputStream outStream = null;
		try
		{
			File imageFile = SysApi.FileUtils.createFile(fileName);      
			outStream = new FileOutputStream(imageFile); 
			                	
			// The result of compress is not checked; success means only that the stream was
			// opened, flushed and closed.
			iwBitmap.compress(Bitmap.CompressFormat.JPEG, quarlity, outStream); 
			outStream.flush();
			outStream.close();
			valid = true;
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}  catch (IOException ioEx) {
			LogApi.d("XSBitmapUtil","writeBitmapToFile get IOException: " +ioEx.getStackTrace());
            ioEx.printStackTrace();
		} finally{
			if(null != outStream)
			{
				try
				{
					outStream.close();
				}
				catch (IOException e)
				{
					LogApi.d("XSBitmapUtil","writeBitmapToFile get IOException: " +e.getStackTrace());
					e.printStackTrace();
				}
			}
		}
		LogApi.d("XSBitmapUtil", "compressTransferImage, ret compressed image:" + fileName);
		/**
		 * Recycle the bitmap object
		 */
		if(null != iwBitmap)
		{
			// The passed bitmap is always recycled here, also after a failed write, so callers
			// must not use it afterwards.
			iwBitmap.recycle();
		}
		return valid;
	}
	/**
	 * Decodes the image with a sample size fitting the requested size
	 * decodeImageFileAccordingScreenResolution
	 * 
	 * @param pathName
	 *            path name
	 * @param reqWidth
	 *            requested width of the image
	 * @param reqHeight
	 *            requested height of the image
	 * @return Bitmap the decoded bitmap
	 */
	private static Bitmap decodeImageFileAccordingScreenResolution(
			String pathName, int reqWidth, int reqHeight)
	{
		FileInputStream fis = null;
		Bitmap imageBitmap = null;
		try
		{
			fis = new FileInputStream(pathName);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first pass only reads the bounds, so imageBitmap is null after it and the
			// sample size can be computed from outWidth and outHeight.
			options.inJustDecodeBounds = true;
			imageBitmap = BitmapFactory.decodeFile(pathName, options);
			options.inSampleSize = SysApi.BitmapUtils.calculateInSampleSize(options,
						reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			// The real decode reads through the descriptor of the stream opened above, which the
			// finally block closes.
			imageBitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null,
						options);
			return imageBitmap;
		}
		catch (FileNotFoundException e)
		{
			LogApi.e("XSBitmapUtil", "decodeImageFileAccoringScreenResolution FileNotFoundException"
							 + e.getStackTrace().toString());
		}
		catch (OutOfMemoryError e)
		{
			LogApi.e("XSBitmapUtil", "decodeImageFileAccoringScreenResolution OutOfMemoryError"
							 + e.getStackTrace().toString());
		}
		catch (IOException e)
		{
			LogApi.e("XSBitmapUtil", "decodeImageFileAccoringScreenResolution IOException catch"
							+ e.getStackTrace().toString());
		}
		finally
		{
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (IOException e)
				{
					LogApi.e("XSBitmapUtil", "resizeImageByScreenPix IOException finally" + e);
				}
			}
		}
		// Reached only after a caught error, so null is returned then.
		return imageBitmap;
	}

	/**
	 * Get the file path under which a reduced image to be sent is stored
	 * getImageSendingFilePath
	 * 
	 * @param imageName
	 *            file name of the image, with its leading separator
	 * @return String storage path of the reduced image
	 */
	public static String getImageSendingFilePath(String imageName)
	{
        // imageName is expected to start with a separator, which places the file inside the
        // Thumbnail folder.
        String newImage = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "Thumbnail" + 
                imageName;
        // The path returned by existThenRenameFile is the one used, not newImage.
        String newName = SysApi.FileUtils.existThenRenameFile(newImage);
		LogApi.d("XSBitmapUtil", "getImageSendingFilePath newPath = " + newImage 
		        + " newName = " + newName);
		return newName;
	}
	
	
	/**
	 * Calculates the size to which the image is compressed
	 *
	 * @param originalWidth
	 *            width of the image
	 * @param originalHeight
	 *            height of the image
	 * @param reqWidth
	 *            unused
	 * @param reqHeight
	 *            unused
	 * @return width and height to compress the image to
	 */
	private static int[] calculateCompressSize(int originalWidth, int originalHeight,
			int reqWidth, int reqHeight)
	{
		int xTimes;
		int[] compressTimes = new int[2];
		/**
		 * Landscape images are fitted into 1280*720, portrait ones into 720*1280
		 */
		int longSide = (originalWidth > originalHeight) ? originalWidth : originalHeight;
		int shortSide = (originalWidth < originalHeight) ? originalWidth : originalHeight;
		int reqWidth_sub_size = reqWidth;
		int reqHeight_sub_size = reqHeight;
		if(originalWidth > originalHeight)
		{
			reqWidth_sub_size = 1280;
			reqHeight_sub_size = 720;
		}
		else
		{
			reqHeight_sub_size = 1280;
			reqWidth_sub_size = 720;
		}
		
		/**
		 * Short side after scaling the long side to the long side limit
		 */
		int rate2 = (int)(maxLongSide * shortSide / longSide);
		
		
		/**
		 * If the long side is above its limit and the scaled short side is below the short side limit,
		 * the long side is scaled to its limit
		 */
		if(longSide > maxLongSide && rate2 < maxShortSide)
		{
			int landRate = (int) maxLongSide;
			int otherSide = rate2;
			if(longSide != originalHeight)
			{
				landRate = rate2;
				otherSide = (int) maxLongSide;
			}
			// The result is always width then height; landRate is the height, so it takes rate2
			// only when the long side is the width.
			return new int[]{otherSide,landRate};
		}
		else
		{
			/**
			 * Long side after scaling the short side to the short side limit
			 */
			int rate3 = (int)(maxShortSide * longSide / shortSide);
			
			/**
			 * The scaled long side is within the long side limit
			 */
			if(rate3 <= maxLongSide)
			{
				/**
				 * Portrait image whose scaled long side exceeds the target height
				 */
				if(longSide == originalHeight &&  rate3 > reqHeight_sub_size)
				{
					return new int[]{(int) maxShortSide, rate3};	
				}
				/**
				 * Landscape image whose scaled long side exceeds the target width
				 */
				if(longSide == originalWidth && rate3 > reqWidth_sub_size)
				{
					return new int[]{rate3, (int) maxShortSide};
				}
			}
			
			
			
			
			/**
			 * Width reaches the target width: scale the width to it
			 */
			if(originalWidth >= reqWidth_sub_size)
			{
				// For 3000*2000 the scaled height is 2000*1280/3000 = 853, above 720, so this
				// branch gives up and the height branch returns 3000*720/2000 = 1080 by 720.
				xTimes = originalHeight * reqWidth_sub_size / originalWidth;
				/**
				 * The scaled height stays within the target height
				 * */
				if(xTimes <= reqHeight_sub_size)
				{
					compressTimes[0] = reqWidth_sub_size;
					compressTimes[1] = xTimes;
					return compressTimes;
				}
				
			}
			/**
			 * Height reaches the target height: scale the height to it
			 * */
			if(originalHeight >= reqHeight_sub_size)
			{
				compressTimes[0] = originalWidth * reqHeight_sub_size / originalHeight;
				compressTimes[1] = reqHeight_sub_size;
				return compressTimes;
			}
			
			/**
			 * Otherwise keep the original size
			 */
			compressTimes[0] = originalWidth;
			compressTimes[1] = originalHeight;
			return compressTimes;
		}
	}
	
	/**
	 * Decodes the image with a sample size of 8 and applies its exif rotation
	 * decodeSmallBitmap
	 * 
	 * @param pathName
	 *            path name
	 * @return Bitmap the decoded bitmap
	 */
	private static Bitmap decodeSmallBitmap(String pathName) {
		Bitmap imageBitmap = null;

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Gets the size of the original figure
		BitmapFactory.decodeFile(pathName, options);
		// Set the sample
		options.inSampleSize = 8;
		/**
		 * Decode the sampled bitmap
		 */
		options.inJustDecodeBounds = false;
		options.inDither = false;
		// RGB_565 uses two bytes per pixel and has no alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		imageBitmap = BitmapFactory.decodeFile(pathName, options);
		// The rotation is applied after sampling, so it works on the small bitmap.
		imageBitmap = rotateBitmapByExif(imageBitmap, pathName);
		
		return imageBitmap;
	}
	
	/**
	 * Get the original size of the image
	 * getImageBounds
	 * 
	 * @param pathName
	 *            path name
	 * @return options holding the image bounds
	 */
	private static BitmapFactory.Options getImageBounds(String pathName) 
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Gets the size of the original figure
		BitmapFactory.decodeFile(pathName, options);
		return options;
	}

}
