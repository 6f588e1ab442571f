/*
 * A View that plays an animated GIF through android.graphics.Movie, loaded from a styled resource
 * attribute, a resource id or a file path. onMeasure shrinks the movie to fit the measure spec,
 * and onLayout centres it. While the view is not paused, each onDraw derives the frame time from
 * the uptime clock, draws that frame and schedules the next one. The visibility callbacks keep the
 * visible flag current, so frames are scheduled only while the view can be seen.
 */
package com.huawei.xs.widget.face;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.StyleIds;
import com.huawei.xs.widget.WidgetAttrs;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GifMovieView
  extends View
{
  /**
   * Gates only the scheduling of the next frame; a draw that is already requested still paints.
   */
  private boolean visible = true;
  
  private int resourceId;
  
  private Movie movie;
  
  /**
   * Uptime in ms that corresponds to movie time 0; 0 means playback has not started yet.
   */
  private long startTime;
  
  /**
   * Factor of at most 1, set in onMeasure, by which the movie is shrunk.
   */
  private float scale;
  
  private int scaledWidth;
  
  private int scaledHeight;
  
  /**
   * Offset in view pixels that centres the scaled movie horizontally.
   */
  private float offsetX;
  
  private float offsetY;
  
  /**
   * Current position in ms within one loop of the movie.
   */
  private int movieTime = 0;
  private volatile boolean paused = false;
  private String movieFilePath;
  
  public GifMovieView(Context context)
  {
    this(context, null);
  }
  
  public GifMovieView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public GifMovieView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    
    initAttributes(context, attrs, defStyle);
  }
  
  private void invalidateMovie()
  {
    if (this.visible) {
      // postInvalidateOnAnimation, available from API 16, redraws on the next animation frame;
      // older versions fall back to invalidate.
      if (Build.VERSION.SDK_INT >= 16) {
        postInvalidateOnAnimation();
      } else {
        invalidate();
      }
    }
  }
  
  private void initAttributes(Context context, AttributeSet attrs, int defStyle)
  {
    if (Build.VERSION.SDK_INT >= 11) {
      // 1 is View.LAYER_TYPE_SOFTWARE, so this view renders in software.
      setLayerType(1, null);
    }
    TypedArray attributes = context.obtainStyledAttributes(attrs, 
      WidgetAttrs.GifMoviewView, defStyle, 
      StyleIds.Widget_GifMoviewView);
    
    // Index 0 is the movie resource and index 1 the paused flag in the styleable array; -1 means
    // no resource, so the movie stays null and the view measures to its minimum size.
    this.resourceId = attributes.getResourceId(0, -1);
    this.paused = attributes.getBoolean(1, false);
    attributes.recycle();
    if (this.resourceId != -1) {
      this.movie = Movie.decodeStream(getResources().openRawResource(
        this.resourceId));
    }
  }
  
  private void drawMovie(Canvas canvas)
  {
    // Offsets are in view pixels while the canvas is scaled, so they are divided by scale: with
    // scale 0.5 and offsetX 10, the movie is drawn at 20 in scaled space, which lands at 10 px.
    // save(1) saves the matrix, and restore undoes the scale.
    this.movie.setTime(this.movieTime);
    
    canvas.save(1);
    canvas.scale(this.scale, this.scale);
    this.movie.draw(canvas, this.offsetX / this.scale, this.offsetY / 
      this.scale);
    canvas.restore();
  }
  
  protected void onDraw(Canvas canvas)
  {
    if (this.movie != null)
    {
      // While playing, each draw advances the time and schedules the next frame; when paused, the
      // frozen movieTime is drawn and nothing more is scheduled.
      if (!this.paused)
      {
        updateMovieTime();
        drawMovie(canvas);
        invalidateMovie();
      }
      else
      {
        drawMovie(canvas);
      }
    }
  }
  
  protected void onLayout(boolean changed, int l, int t, int r, int b)
  {
    super.onLayout(changed, l, t, r, b);
    
    // Uses the size from onMeasure; if the view is larger than the scaled movie, the offsets are
    // positive and centre it.
    this.offsetX = ((getWidth() - this.scaledWidth) / 2.0F);
    this.offsetY = ((getHeight() - this.scaledHeight) / 2.0F);
    this.visible = (getVisibility() == View.VISIBLE);
  }
  
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    if (this.movie != null)
    {
      int movieWidth = this.movie.width();
      int movieHeight = this.movie.height();
      
      float scaleW = 1.0F;
      // Mode 0 is MeasureSpec.UNSPECIFIED, which places no limit. Example: a 200x100 movie with a
      // maximum width of 100 and height of 300 gives scaleW 2 and scaleH 1, so scale is 0.5 and
      // the view measures 100x50. Both factors are at least 1, so the movie is never enlarged.
      if (MeasureSpec.getMode(widthMeasureSpec) != 0)
      {
        int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (movieWidth > maximumWidth) {
          scaleW = (float) movieWidth / maximumWidth;
        }
      }
      float scaleH = 1.0F;
      if (MeasureSpec.getMode(heightMeasureSpec) != 0)
      {
        int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (movieHeight > maximumHeight) {
          scaleH = (float) movieHeight / maximumHeight;
        }
      }
      this.scale = (1.0F / Math.max(scaleW, scaleH));
      
      this.scaledWidth = ((int)(movieWidth * this.scale));
      this.scaledHeight = ((int)(movieHeight * this.scale));
      setMeasuredDimension(this.scaledWidth, this.scaledHeight);
    }
    else
    {
      setMeasuredDimension(getSuggestedMinimumWidth(), 
        getSuggestedMinimumHeight());
    }
  }
  
  public void onScreenStateChanged(int screenState)
  {
    super.onScreenStateChanged(screenState);
    
    // 1 is View.SCREEN_STATE_ON.
    this.visible = (screenState == 1);
    invalidateMovie();
  }
  
  protected void onVisibilityChanged(View changedView, int visibility)
  {
    super.onVisibilityChanged(changedView, visibility);
    
    this.visible = (visibility == View.VISIBLE);
    invalidateMovie();
  }
  
  protected void onWindowVisibilityChanged(int visibility)
  {
    super.onWindowVisibilityChanged(visibility);
    
    this.visible = (visibility == View.VISIBLE);
    invalidateMovie();
  }
  
  private void updateMovieTime()
  {
    long time = SystemClock.uptimeMillis();
    // The first call fixes the start, so playback begins at the first draw.
    if (this.startTime == 0L) {
      this.startTime = time;
    }
    int dur = this.movie.duration();
    // A zero duration is treated as 1000 ms so the modulo never divides by zero. Example: start
    // 1000, now 3500, duration 1000 gives movieTime 500.
    if (dur == 0) {
      dur = 1000;
    }
    this.movieTime = ((int)((time - this.startTime) % dur));
  }
  
  public Movie getMovie()
  {
    return this.movie;
  }
  
  public void setMovie(Movie movie)
  {
    this.movie = movie;
    // requestLayout runs onMeasure and onLayout again, so scale and offsets follow the new movie.
    requestLayout();
  }
  
  public void setMovieResource(int movieResId)
  {
    this.resourceId = movieResId;
    this.movie = Movie.decodeStream(getResources().openRawResource(
      this.resourceId));
    requestLayout();
  }
  
  public void setMovieResource(String filePath) {
    setMovieResourceByFilePath(filePath);
    requestLayout();
  }
  
  /**
   * A missing file is logged and leaves the previous movie in place, as does an IOException while
   * reading, which makes readStream return null.
   */
  private void setMovieResourceByFilePath(String filePath)
  {
    this.movieFilePath = filePath;
    BufferedInputStream in = null;
    try {
      in = new BufferedInputStream(new FileInputStream(new File(this.movieFilePath)));
      byte[] data = readStream(in);
      if (data != null) {
        this.movie = Movie.decodeByteArray(data, 0, data.length);
      }
    }
    catch (FileNotFoundException e) {
      LogApi.e(getClass().getSimpleName(), "gif does't exist!");
      e.printStackTrace();
    }
    finally
    {
      if (in != null)
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
  }
  
  /**
   * Reads one byte at a time through the caller's buffered stream until end of stream; returns
   * null on an IOException.
   */
  private byte[] readStream(InputStream inStream) {
    ByteArrayOutputStream outStream = null;
    try {
      outStream = new ByteArrayOutputStream();
      int data;
      while ((data = inStream.read()) != -1) {
        outStream.write(data);
      }
      return outStream.toByteArray();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (outStream != null)
        try {
          outStream.close();
        } catch (IOException e) {
          LogApi.e(getClass().getSimpleName(), "decode gif error!");
          e.printStackTrace();
        }
    }
    return null;
  }
  
  /**
   * Takes effect only while paused; during playback, the next onDraw overwrites movieTime from the
   * clock.
   */
  public void setMovieTime(int time)
  {
    this.movieTime = time;
    invalidate();
  }
  
  public void setPaused(boolean paused)
  {
    this.paused = paused;
    if (!paused) {
      // Moves the start back by the frozen position so playback resumes where it stopped: paused
      // at 400 ms and resumed at uptime 10000, startTime becomes 9600, so a frame at 10016 shows
      // 416.
      this.startTime = (SystemClock.uptimeMillis() - this.movieTime);
    }
    invalidate();
  }
}
