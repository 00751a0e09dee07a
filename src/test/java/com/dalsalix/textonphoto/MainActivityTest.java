/*
 * Robolectric tests of the start screen's two routes into the editor. openEditor, which
 * EditingActivityTest also uses, checks that an intent targets EditingActivity, starts it and
 * waits for its background image. pick presses the gallery button, checks the ACTION_PICK intent
 * and feeds a result back to onActivityResult. The tests assert on the static handover fields
 * MainActivity.backgroundSource, currentBitmap and TemplatesActivity.currentPosition, and some
 * preset them first so that a change can be seen.
 */
package com.dalsalix.textonphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh MainActivity that has
     * been created, started and resumed.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Starts the editor as the app does and waits until Glide has put a background in it. */
    static EditingActivity openEditor(Intent intent) throws InterruptedException {
        assertEquals(EditingActivity.class.getName(), intent.getComponent().getClassName());
        EditingActivity editor = Robolectric.buildActivity(EditingActivity.class, intent).setup().get();
        ImageView background = editor.findViewById(R.id.main_background);
        // Glide loads the background off the main thread. This polls up to 100 times, 50 ms apart
        // (about 5 seconds), idling the main looper so the posted result is applied.
        for (int i = 0; i < 100 && background.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(background.getDrawable());
        return editor;
    }

    private ShadowActivity pick(Uri uri, int result) {
        main.findViewById(R.id.gallery).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers the result to MainActivity.onActivityResult with the pick's
        // request code. A null uri gives a data intent without a URI.
        shadow.receiveResult(pick, result, new Intent().setData(uri));
        return shadow;
    }

    @Test
    public void startCreatesTheInterstitialWithNoAdLoaded() {
        assertNotNull(main.findViewById(R.id.templates));
        assertFalse(MainActivity.fbInterstitial.isAdLoaded());
    }

    @Test
    public void aPickedPhotoBecomesTheEditorsBackground() throws Exception {
        Uri uri = Uri.parse("content://media/external/images/1");
        // The URI is served from the template2 drawable, so decoding it gives a real bitmap, which
        // the test expects to be 240 pixels wide.
        shadowOf(main.getContentResolver()).registerInputStream(uri, main.getResources().openRawResource(R.drawable.template2));
        // This is preset to 1 so the assertion below shows that the pick reset it to 0.
        MainActivity.backgroundSource = 1;
        ShadowActivity shadow = pick(uri, Activity.RESULT_OK);
        assertEquals(0, MainActivity.backgroundSource);
        assertEquals(240, MainActivity.currentBitmap.getWidth());
        openEditor(shadow.getNextStartedActivity());
    }

    @Test
    public void aCancelledOrUnreadablePickStartsNothing() {
        MainActivity.currentBitmap = null;
        // A cancelled pick returns before decoding. An unregistered URI cannot be opened or
        // decoded, so it only shows a toast, and currentBitmap stays null as preset.
        assertNull(pick(null, Activity.RESULT_CANCELED).getNextStartedActivity());
        assertNull(pick(Uri.parse("content://media/external/images/missing"), Activity.RESULT_OK).getNextStartedActivity());
        assertEquals("Could Not Open Image", ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.currentBitmap);
    }

    @Test
    public void aTappedTemplateBecomesTheEditorsBackground() throws Exception {
        main.findViewById(R.id.templates).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        TemplatesActivity templates = Robolectric.buildActivity(TemplatesActivity.class, intent).setup().get();
        GridView grid = templates.findViewById(R.id.gridView);
        assertEquals(TemplatesActivity.backgrounds.length, grid.getAdapter().getCount());
        // Position 2 becomes currentPosition, and the source becomes 1 before the editor starts.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(2, TemplatesActivity.currentPosition);
        assertEquals(1, MainActivity.backgroundSource);
        openEditor(shadowOf(templates).getNextStartedActivity());
    }
}
