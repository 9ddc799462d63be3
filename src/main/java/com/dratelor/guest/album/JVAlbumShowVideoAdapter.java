/*
 * Adapter for video items that reuses the capture grid, check mode and loading path. It shows the
 * video flag, and each thumbnail is one frame from the file squeezed to 200×200 regardless of
 * aspect ratio.
 */
package com.dratelor.guest.album;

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
	private int DEFAULT_SCALEIMAGE_SIZE = 200;

	public JVAlbumShowVideoAdapter(Context context,
			ArrayList<HashMap<String, Object>> infos) {
		// The parent receives null and infos is assigned afterwards; isVideo makes getView show
		// the flag icon.
		super(context, null);
		this.isVideo = true;
		this.infos = infos;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	protected Bitmap scaleImage(String path) {
		return getVideoThumbnail(path);
	}

	// grab a frame from the video and scale it to a thumbnail
	public Bitmap getVideoThumbnail(String path) {
		// If no frame can be read, the scaling call throws, is caught, and null is returned, so
		// the cell keeps its placeholder; the retriever is released on every path.
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			bitmap = retriever.getFrameAtTime();

			bitmap = Bitmap.createScaledBitmap(bitmap, DEFAULT_SCALEIMAGE_SIZE,
					DEFAULT_SCALEIMAGE_SIZE, true);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				// Ignore failures while cleaning up.
				e.printStackTrace();
			}
		}
		return bitmap;
	}
}
