package com.tornero.ungame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Starts each test as a new install and moves between screens as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UngameTest {

	@Before
	public void ujTelepites() {
		// glb builds its folders once for the whole run, so the app's folder is wiped here.
		torol(new File(glb.alapkonyvtar));
		new File(glb.alapkonyvtar).getParentFile().mkdirs();
		glb.ujjatek = true;
		// As on Android, a missing or unreadable file decodes to no bitmap.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
	}

	static void torol(File f) {
		File[] lista = f.listFiles();
		if (lista != null) {
			for (File g : lista) torol(g);
		}
		f.delete();
	}

	static MainActivity inditas() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the screen that the caller asked for. */
	static <T extends Activity> T megnyit(Activity hivo, Class<T> osztaly) {
		Intent i = shadowOf(hivo).getNextStartedActivityForResult().intent;
		assertEquals(osztaly.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(osztaly, i).setup().get();
	}

	/** Hands the result of a finished screen back to its caller. */
	static void visszater(Activity hivo, Activity kepernyo) {
		assertTrue(kepernyo.isFinishing());
		shadowOf(hivo).receiveResult(kepernyo.getIntent(), shadowOf(kepernyo).getResultCode(),
				shadowOf(kepernyo).getResultIntent());
	}
}
