/*
 * Two events must both happen before the preview can start: the camera permission arrives (which
 * opens the camera) and the preview surface is created. startPreview runs after each of them and
 * does nothing until both the camera and the surface exist. onPause releases the camera, and
 * onResume reopens it once permission is held. Frames are decoded on a single-thread executor; the
 * decoding flag lets only one frame through at a time. deliver runs on the UI thread and, guarded
 * by done, closes the camera and finishes at most once.
 */
package com.ixmero.wskbase;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Code scanner started for a result: shows the back camera's preview, decodes preview frames
 * with zxing on a worker thread and, on the first code read, finishes with RESULT_OK and the
 * code's text in the extra "result". Back or a refused camera permission finishes with
 * RESULT_CANCELED.
 */
public class ZxingCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	/** Permission index of BaseActivity's camera permission. */
	private static final int CAMERA_PERMISSION = 0;

	/**
	 * A single thread means the shared reader, which is reset after each decode, is only ever used
	 * by one frame at a time.
	 */
	private final ExecutorService decoder = Executors.newSingleThreadExecutor();
	private final MultiFormatReader reader = new MultiFormatReader();
	private SurfaceHolder surfaceHolder;
	private Camera camera;
	private boolean permitted;
	/**
	 * This flag is volatile because the preview callback sets it and the worker thread clears it.
	 */
	private volatile boolean decoding;
	private boolean done;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		SurfaceView surfaceView = new SurfaceView(this);
		root.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);
		surfaceView.getHolder().addCallback(this);
		setPermissionIndex(CAMERA_PERMISSION);
	}

	@Override
	public void onSuccessedPermission(int permissionIndex) {
		if (permissionIndex != CAMERA_PERMISSION) {
			super.onSuccessedPermission(permissionIndex);
			return;
		}
		permitted = true;
		openCamera();
	}

	@Override
	public void onFailedPermission(int permissionIndex) {
		super.onFailedPermission(permissionIndex);
		if (permissionIndex == CAMERA_PERMISSION) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// permitted keeps onResume from opening the camera before permission is granted; the first
		// open comes from onSuccessedPermission.
		if (permitted) openCamera();
	}

	@Override
	protected void onPause() {
		// The camera is released whenever the activity leaves the foreground, and it is reopened
		// in onResume.
		closeCamera();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		decoder.shutdownNow();
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
		// The preview stops because its display is gone; the camera itself stays open until
		// onPause.
		if (camera != null) camera.stopPreview();
	}

	private void openCamera() {
		// done stops the camera from reopening after a code has been delivered, for example if
		// onResume runs after deliver.
		if (camera != null || done) return;
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			MyLog.err("ZxingCodeActivity: camera not available " + e);
		}
		if (camera == null) {
			// Finishing without setResult gives the caller RESULT_CANCELED.
			finish();
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		List<String> focusModes = parameters.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			camera.setParameters(parameters);
		}
		// This rotates only the on-screen preview to portrait; the frame data passed to
		// onPreviewFrame stays in the sensor's orientation.
		camera.setDisplayOrientation(90);
		camera.setPreviewCallback(this);
		startPreview();
	}

	private void startPreview() {
		if (camera == null || surfaceHolder == null) return;
		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
		} catch (IOException e) {
			MyLog.err("ZxingCodeActivity: preview failed " + e);
		}
	}

	private void closeCamera() {
		if (camera == null) return;
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		camera = null;
	}

	/**
	 * Frames that arrive while one is being decoded are dropped.
	 */
	@Override
	public void onPreviewFrame(final byte[] data, Camera cam) {
		if (decoding || done || data == null) return;
		decoding = true;
		// The preview size is read here, while the camera is still open; by the time the worker
		// runs, the camera may already have been released.
		Camera.Size size = cam.getParameters().getPreviewSize();
		final int width = size.width;
		final int height = size.height;
		decoder.execute(new Runnable() {
			@Override
			public void run() {
				final String text = decode(data, width, height);
				if (text != null) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							deliver(text);
						}
					});
				}
				// The flag is cleared whether or not a code was found, so the next frame gets a
				// try.
				decoding = false;
			}
		});
	}

	/**
	 * Reads a code from the luminance plane of an NV21 preview frame; null when none is found.
	 */
	private String decode(byte[] data, int width, int height) {
		// In an NV21 frame the first width*height bytes are the luminance plane; the whole frame
		// is used, with no crop and no mirroring.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		try {
			return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			return null;
		} finally {
			// Resetting in finally clears the reader's state after every attempt, whether it
			// succeeded or failed.
			reader.reset();
		}
	}

	private void deliver(String text) {
		// A second decoded frame can still be queued on the UI thread; done makes it a no-op.
		if (done) return;
		done = true;
		closeCamera();
		Intent intent = new Intent();
		intent.putExtra("result", text);
		setResult(RESULT_OK, intent);
		finish();
	}

}
