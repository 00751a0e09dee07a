/*
 * Robolectric tests that drive the editor through its real entry path. Each test starts at
 * MainActivity, taps the first template and opens EditingActivity through
 * MainActivityTest.openEditor. It then presses views, taps RecyclerView rows and feeds raw
 * single-pointer MotionEvents to the sticker view. Every helper idles the main looper after
 * acting, so posted listeners, toasts and dialogs have run before any assertion. Toasts and
 * dialogs are read back through Robolectric shadows.
 */
package com.dalsalix.textonphoto;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.StickerView;
import com.xiaopo.flying.logoSticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditingActivityTest {

    private EditingActivity editor;
    private StickerView stickers;

    @Before
    public void openFromATemplate() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.templates).performClick();
        TemplatesActivity templates = Robolectric.buildActivity(TemplatesActivity.class).setup().get();
        ((GridView) templates.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        editor = MainActivityTest.openEditor(shadowOf(templates).getNextStartedActivity());
        stickers = editor.findViewById(R.id.sticker_view);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(int id) {
        return editor.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The event's downTime is 0 and its eventTime is the given time. StickerView compares
     * eventTime to detect double taps, so callers pass times that grow from one tap to the next.
     */
    private static void touch(View view, int action, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
        idle();
    }

    private static void tap(View view, float x, float y, long time) {
        touch(view, MotionEvent.ACTION_DOWN, x, y, time);
        touch(view, MotionEvent.ACTION_UP, x, y, time + 10);
    }

    /**
     * The tap is dispatched to the RecyclerView itself, at the centre of the laid-out row, so
     * selection goes through the list's own touch handling. A position that is not laid out gives
     * a null row and a NullPointerException here.
     */
    private RecyclerView tapRow(int id, int position) {
        RecyclerView list = editor.findViewById(id);
        View row = list.getLayoutManager().findViewByPosition(position);
        tap(list, (row.getLeft() + row.getRight()) / 2f, (row.getTop() + row.getBottom()) / 2f, 0);
        return list;
    }

    /** Answers the text dialog that is open, checking the text it opened with. */
    private static void answerDialog(String opened, String text) {
        EditText field = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(opened, field.getText().toString());
        field.setText(text);
        pressOk();
    }

    /**
     * Presses OK on the latest dialog, whichever opened it: the text dialog or the colour picker.
     */
    private static void pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The add-text dialog is expected to open empty. Afterwards the current sticker is the new
     * one, or null when nothing was added, because no sticker existed before.
     */
    private TextSticker addText(String text) {
        click(R.id.text_editor);
        click(R.id.add_Text);
        answerDialog("", text);
        return (TextSticker) stickers.getCurrentSticker();
    }

    @Test
    public void addedTextBecomesTheSelectedStickerAndShowsTheTextOptions() {
        assertEquals("Hello", addText("Hello").getText());
        assertTrue(shown(R.id.textOptionsLayout));
        assertTrue(stickers.showIcons && stickers.showBorder);
    }

    @Test
    public void emptyTextAddsNoSticker() {
        assertNull(addText(""));
        assertEquals("Enter Some Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDoubleTapEditsTheTextOfThatSticker() {
        // Two text lines check that the dialog reopens with the newline kept.
        TextSticker sticker = addText("Hello\nthere");
        RectF bound = sticker.getBound();
        // The UPs of these taps come at 1010 and 1110, which is 100 ms apart and within the
        // double-tap timeout. The first UP is reported as a click and the second as a double tap
        // on the same sticker, which reopens the dialog.
        tap(stickers, bound.centerX(), bound.centerY(), 1000);
        tap(stickers, bound.centerX(), bound.centerY(), 1100);
        answerDialog("Hello\nthere", "World");
        assertSame(sticker, stickers.getCurrentSticker());
        assertEquals("World", sticker.getText());
    }

    @Test
    public void textOptionsNeedATextSticker() {
        click(R.id.add_Color);
        click(R.id.add_Color);
        tapRow(R.id.rvColors, 1);
        // No sticker exists, so a colour row only warns.
        assertEquals("Select Sticker First", ShadowToast.getTextOfLatestToast());
        click(R.id.add_Fonts);
        click(R.id.add_Fonts);
        tapRow(R.id.rvFonts, 1);
        // The font row showed the same warning, making two toasts in all.
        assertEquals(2, ShadowToast.shownToastCount());
        ShadowToast.reset();
        click(R.id.clrPicker);
        pressOk();
        assertEquals("Select Sticker First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void colourStripAndPickerColourTheSelectedText() {
        TextSticker sticker = addText("Hello");
        int[] colours = editor.getResources().getIntArray(R.array.ColorArray);
        click(R.id.add_Color);
        assertTrue(shown(R.id.colorsLayout));
        // The strip has one row per entry of the ColorArray resource, and row 2 gives the sticker
        // colours[2].
        assertEquals(colours.length, tapRow(R.id.rvColors, 2).getAdapter().getItemCount());
        assertEquals(colours[2], sticker.getTextColor());
        click(R.id.clrPicker);
        pressOk();
        // OK in the picker applies its colour, which the test expects to differ from the one row 2
        // set.
        assertNotEquals(colours[2], sticker.getTextColor());
    }

    @Test
    public void fontOpacityAndAlignmentChangeTheSelectedText() {
        TextSticker sticker = addText("Hello");
        click(R.id.add_Fonts);
        RecyclerView fonts = tapRow(R.id.rvFonts, 1);
        assertEquals(ConvertedData.font.length, fonts.getAdapter().getItemCount());
        // Row 1's TextView is drawn in its own font, and tapping it gives the sticker a typeface.
        assertNotNull(((TextView) fonts.getChildAt(1)).getTypeface());
        assertNotNull(sticker.getTypeface());

        click(R.id.add_Opacity);
        assertTrue(shown(R.id.seekBarLayout));
        // A progress of 100 is expected to give alpha 100, that is, the progress is passed through
        // unscaled.
        EditingActivity.seekBar.setProgress(100);
        assertEquals(100, sticker.getAlpha());

        click(R.id.align_left);
        assertEquals(Layout.Alignment.ALIGN_LEFT, sticker.getTextAlign());
        click(R.id.align_right);
        assertEquals(Layout.Alignment.ALIGN_RIGHT, sticker.getTextAlign());
        click(R.id.align_center);
        assertEquals(Layout.Alignment.ALIGN_CENTER, sticker.getTextAlign());
    }

    @Test
    public void photoEditsMirrorAndRotateTheBackground() {
        View background = editor.findViewById(R.id.main_background);
        click(R.id.photo_editor);
        assertTrue(shown(R.id.editingLayout));
        click(R.id.flip_horizontal);
        // Each flip toggles the sign of the background's scale, so the second horizontal flip
        // brings scaleX back to 1. One rotation adds 90 degrees.
        assertEquals(-1f, background.getScaleX(), 0f);
        click(R.id.flip_vertical);
        assertEquals(-1f, background.getScaleY(), 0f);
        click(R.id.flip_horizontal);
        assertEquals(1f, background.getScaleX(), 0f);
        click(R.id.rotate_image);
        assertEquals(90f, background.getRotation(), 0f);
    }

    @Test
    public void anEffectRowLoadsThatOverlay() throws Exception {
        click(R.id.edit_Filter);
        assertTrue(shown(R.id.effectLayout));
        // 91 effect rows are expected. The overlay loads asynchronously, so the loop polls up to
        // 100 times, 50 ms apart (about 5 seconds), idling the looper each time.
        assertEquals(91, tapRow(R.id.effectsRecyclerView, 3).getAdapter().getItemCount());
        ImageView overlay = editor.findViewById(R.id.main_foreground);
        for (int i = 0; i < 100 && overlay.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(overlay.getDrawable());
    }

    @Test
    public void aTappedLogoBecomesASticker() {
        click(R.id.sticker_editor);
        LogosActivity logos = Robolectric.buildActivity(LogosActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((GridView) logos.findViewById(R.id.gridView)).performItemClick(null, 1, 1);
        assertTrue(stickers.getCurrentSticker() instanceof DrawableSticker);
        assertTrue(logos.isFinishing());
    }

    @Test
    public void stickersAreSelectedDraggedAndDeleted() {
        TextSticker sticker = addText("Hello\nthere");
        click(R.id.photo_editor);
        RectF bound = sticker.getBound();
        tap(stickers, bound.centerX(), bound.centerY(), 0);
        assertTrue(shown(R.id.textOptionsLayout));

        // The move of 30,20 from the down point is larger than the touch slop, so the UP reports a
        // finished drag rather than a click. Because StickerView adds each move's delta, left
        // grows by exactly 30.
        touch(stickers, MotionEvent.ACTION_DOWN, bound.centerX(), bound.centerY(), 1000);
        touch(stickers, MotionEvent.ACTION_MOVE, bound.centerX() + 30, bound.centerY() + 20, 1050);
        touch(stickers, MotionEvent.ACTION_UP, bound.centerX() + 30, bound.centerY() + 20, 1100);
        assertEquals(bound.left + 30, sticker.getBound().left, 0.01f);

        bound = sticker.getBound();
        // While icons show, the bound's top-left corner is the centre of the delete icon, so this
        // tap deletes the sticker. The time 2000 keeps it apart from earlier taps.
        tap(stickers, bound.left, bound.top, 2000);
        assertNull(stickers.getCurrentSticker());
        assertFalse(shown(R.id.textOptionsLayout));
    }

    @Test
    public void aTouchAroundThePictureHidesPanelsAndSelection() {
        addText("Hello");
        View backLayout = editor.findViewById(R.id.backLayout);
        // A tap at 5,5 on the layout around the picture is expected to hide the text panel and the
        // sticker's border and icons.
        tap(backLayout, 5, 5, 0);
        assertFalse(shown(R.id.textOptionsLayout));
        assertFalse(stickers.showBorder || stickers.showIcons);
    }

    @Test
    public void saveWritesThePictureOfSaveLayout() throws Exception {
        View saveLayout = editor.findViewById(R.id.saveLayout);
        File dir = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        click(R.id.save);
        // Save writes the file off the main thread and toasts when done, so the loop polls for
        // that toast, idling the looper.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertEquals("Saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        // The saved image has the layout's own size because Save draws the layout into a bitmap of
        // its width and height.
        assertEquals(saveLayout.getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertEquals(saveLayout.getHeight(), BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
    }

    @Test
    public void backClosesTheEditor() {
        click(R.id.back);
        assertTrue(editor.isFinishing());
    }
}
