/*
 * Reuses the capture grid for video files, marking each row as video and swapping the thumbnail
 * source. The base adapter's background task calls scaleImage, which here grabs a frame from the
 * video and scales it instead of decoding an image file.
 */
package com.dratelor.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumShowVideoAdapter extends JVAlbumShowCaptureAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Shadows the parent's float constant; getVideoThumbnail uses this int as the target width and
	 * height.
	 */
	private int DEFAULT_SCALEIMAGE_SIZE = 200;

	public JVAlbumShowVideoAdapter(Context context,
			ArrayList<HashMap<String, Object>> infos) {
		super(context, null);
		// Makes getView show the video marker on every row.
		this.isVideo = true;
		this.infos = infos;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	    return super.getView(position, convertView, parent);
	}

	@Override
	protected Bitmap scaleImage(String path) {
		return getVideoThumbnail(path);
	}

	/**
	 * 获得视频的缩略图
	 * 
	 * @param videoPath
	 *            视频本地路径
	 * @return
	 */
	public Bitmap getVideoThumbnail(String videoPath) {
		Bitmap bitmap = null;
		// Grabs a frame with getFrameAtTime(), which picks the frame time itself, and stretches it
		// to 200x200 regardless of aspect ratio. A failure is logged and whatever was last
		// assigned is returned, which may be null. The retriever is released in every case.
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(videoPath);
			bitmap = retriever.getFrameAtTime();
			bitmap = Bitmap.createScaledBitmap(bitmap,
					DEFAULT_SCALEIMAGE_SIZE, DEFAULT_SCALEIMAGE_SIZE, true);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return bitmap;
	}
}
