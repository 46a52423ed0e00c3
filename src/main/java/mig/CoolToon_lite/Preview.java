/*
 * Surface view that ties the camera's lifetime to its surface. surfaceCreated opens the camera and
 * starts the preview on this holder, and surfaceDestroyed stops and releases it and sets the field
 * back to null. The camera field is therefore non-null only between those two callbacks, and a
 * caller taking a picture must do so in that window.
 */
package mig.CoolToon_lite;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Camera preview surface for CameraDemo. The camera is opened when the surface is created and
 * released when it goes; CameraDemo takes the picture through the camera field.
 */
class Preview extends SurfaceView implements SurfaceHolder.Callback {
	SurfaceHolder mHolder;
	public Camera camera;

	Preview(Context context) {
		super(context);
		mHolder = getHolder();
		mHolder.addCallback(this);
		// The push-buffer type is the surface type that camera preview needed on early Android
		// versions; later versions set it themselves and ignore this call.
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Camera.open() with no argument opens the first back-facing camera.
		camera = Camera.open();
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		camera.stopPreview();
		camera.release();
		// Clearing the field marks the camera as released, so it is not reused after release.
		camera = null;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
	}
}
