/*
 * Builds a photo-editing screen that stacks a background image, a translucent effect overlay and
 * movable text or logo stickers held by a StickerView. onCreate first binds the views into static
 * fields, then registers the sticker callbacks, then fills the effects strip. After that, taps
 * drive the screen: onClick opens and closes option panels, and applies color, font, alpha or
 * alignment to the current sticker when it is a TextSticker. Most actions close the panels that
 * would overlap before they show their own. The color and font strips are rebuilt each time their
 * button is pressed, and RecyclerTouchListener turns a single tap on a strip item into a
 * ClickListener call that carries the item's adapter position.
 */
package com.dalsalix.textonphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalsalix.textonphoto.Editor.EditorClass;
import com.dalsalix.textonphoto.Text_Options_Working.AddTextWorkings;
import com.dalsalix.textonphoto.Text_Options_Working.CLRs_Working.ColorAdapter;
import com.dalsalix.textonphoto.Text_Options_Working.CLRs_Working.Img_Items;
import com.dalsalix.textonphoto.Text_Options_Working.Fonts_Working.FontsItems;
import com.dalsalix.textonphoto.Text_Options_Working.Fonts_Working.Fonts_Adapter;
import com.xiaopo.flying.logoSticker.Sticker;
import com.xiaopo.flying.logoSticker.StickerView;
import com.xiaopo.flying.logoSticker.TextSticker;

import java.util.ArrayList;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class EditingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These public static fields can be reached from any class without an activity instance;
     * VariableInitialization reassigns them on every onCreate, so they refer to the screen created
     * most recently.
     */
    public static StickerView stickerView;
    public static TextSticker textSticker;
    public static SeekBar seekBar;
    public static RelativeLayout seekBarLayout ,textOptionsLayout, editingLayout, colorsLayout, fontsLayout, saveLayout, backLayout ,effectsLayout;
    public static ImageView photoEditor,mainForegroundImageView ,textEditor, stickerEditor, editFilter, flipHorizontal, flipVertical, rotateImage, addText, textColor, textFont, textOpacity, leftAlign, centerAlign, rightAlign, mainBackground,colorPicker;
    public static RecyclerView RVFonts, RVcolors;
    /**
     * lastText and isNewText are text-dialog state shared across the class: the add-text branch
     * sets isNewText true with an empty lastText, while TextDialog sets isNewText false before it
     * opens the dialog.
     */
    public static String lastText;
    public static boolean isNewText;
    // The strips' tap listeners, replaced each time their panel is rebuilt.
    private RecyclerTouchListener fontsTouchListener, colorsTouchListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);

        // The three setup calls depend on this order: StickerListener dereferences stickerView at
        // once, and that field is assigned only inside VariableInitialization.
        isNewText=true;
        VariableInitialization();
        StickerListener();
        effectsRecyclerViewWorking();
    }

    /**
     * Fills the horizontal effects strip with the 91 drawables effects1 through effects91, in that
     * order.
     */
    private void effectsRecyclerViewWorking() {

        final RecyclerView recyclerView = findViewById(R.id.effectsRecyclerView);
        final int [] effects = new int[]{R.drawable.effects1,R.drawable.effects2,R.drawable.effects3,R.drawable.effects4,R.drawable.effects5,R.drawable.effects6,R.drawable.effects7,R.drawable.effects8,R.drawable.effects9,R.drawable.effects10,R.drawable.effects11,R.drawable.effects12,R.drawable.effects13,R.drawable.effects14,R.drawable.effects15,R.drawable.effects16,R.drawable.effects17,R.drawable.effects18,R.drawable.effects19,R.drawable.effects20,R.drawable.effects21,R.drawable.effects22,R.drawable.effects23,R.drawable.effects24,R.drawable.effects25,R.drawable.effects26,R.drawable.effects27,R.drawable.effects28,R.drawable.effects29,R.drawable.effects30,R.drawable.effects31,R.drawable.effects32,R.drawable.effects33,R.drawable.effects34,R.drawable.effects35,R.drawable.effects36,R.drawable.effects37,R.drawable.effects38,R.drawable.effects39,R.drawable.effects40,R.drawable.effects41,R.drawable.effects42,R.drawable.effects43,R.drawable.effects44,R.drawable.effects45,R.drawable.effects46,R.drawable.effects47,R.drawable.effects48,R.drawable.effects49,R.drawable.effects50,R.drawable.effects51,R.drawable.effects52,R.drawable.effects53,R.drawable.effects54,R.drawable.effects55,R.drawable.effects56,R.drawable.effects57,R.drawable.effects58,R.drawable.effects59,R.drawable.effects60,R.drawable.effects61,R.drawable.effects62,R.drawable.effects63,R.drawable.effects64,R.drawable.effects65,R.drawable.effects66,R.drawable.effects67,R.drawable.effects68,R.drawable.effects69,R.drawable.effects70,R.drawable.effects71,R.drawable.effects72,R.drawable.effects73,R.drawable.effects74,R.drawable.effects75,R.drawable.effects76,R.drawable.effects77,R.drawable.effects78,R.drawable.effects79,R.drawable.effects80,R.drawable.effects81,R.drawable.effects82,R.drawable.effects83,R.drawable.effects84,R.drawable.effects85,R.drawable.effects86,R.drawable.effects87,R.drawable.effects88,R.drawable.effects89,R.drawable.effects90,R.drawable.effects91};
        List<bgItems> myImages = new ArrayList<>();
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManager);

        // The adapter keeps this list, and the loop fills it before setAdapter, so all 91 items
        // are present when the strip first lays out.
        EffectsAdapter myRecyclerViewAdapter = new EffectsAdapter(myImages);
        for (int effect : effects) {

            myImages.add(new bgItems(effect));
        }
        recyclerView.setAdapter(myRecyclerViewAdapter);
        // Tapping position p loads effects[p] into the foreground overlay and replaces any earlier
        // effect; for example, the third thumbnail (p = 2) loads effects3. This listener is added
        // only once, in onCreate.
        recyclerView.addOnItemTouchListener(new EditingActivity.RecyclerTouchListener(getApplicationContext(), recyclerView, new EditingActivity.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Glide.with(getApplicationContext()).load(effects[position]).into(mainForegroundImageView);

            }
        }));

    }

    /**
     * Registers the StickerView callback that links sticker events to the option panels; each
     * handler that changes showIcons or showBorder calls invalidate so the view redraws with the
     * new flags.
     */
    private void StickerListener() {

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                // A newly added sticker shows its border and control icons; for a text sticker,
                // HelperTextOption also opens the text options panel and closes the seek bar,
                // editing and effects panels.
                stickerView.showIcons = true;
                stickerView.showBorder = true;
                if (stickerView.getCurrentSticker() instanceof TextSticker)
                    HelperTextOption();
                stickerView.invalidate();
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                // Unlike onStickerAdded, a click only reveals textOptionsLayout and leaves the
                // other panels as they are.
                stickerView.showIcons = true;
                stickerView.showBorder = true;

                if (stickerView.getCurrentSticker() instanceof TextSticker)
                    textOptionsLayout.setVisibility(View.VISIBLE);

                stickerView.invalidate();
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                // Deleting a sticker closes the seek bar, text options, editing, color and font
                // panels; effectsLayout keeps its current visibility.
                seekBarLayout.setVisibility(View.GONE);
                textOptionsLayout.setVisibility(View.GONE);
                editingLayout.setVisibility(View.GONE);
                colorsLayout.setVisibility(View.GONE);
                fontsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                // Double-tapping a text sticker reopens the text dialog with the last value of
                // lastText.
                if (stickerView.getCurrentSticker() instanceof  TextSticker)
                  TextDialog(lastText);
            }
        });

    }

    /**
     * Opens the text dialog with the given text, with isNewText cleared first.
     */
    private void TextDialog(String text) {
        // This is the opposite of the add-text branch in onClick, which sets the flag true; the
        // dialog helper receives this activity.
        isNewText = false;
        AddTextWorkings addTextWorkings = new AddTextWorkings(this);
        addTextWorkings.textDialog(text);
    }

    /**
     * Must run after setContentView, because findViewById searches the layout set there; it fills
     * the static fields and attaches the listeners.
     */
    private void VariableInitialization() {
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        textSticker = new TextSticker(this);

        seekBarLayout = (RelativeLayout) findViewById(R.id.seekBarLayout);
        textOptionsLayout = (RelativeLayout) findViewById(R.id.textOptionsLayout);
        editingLayout = (RelativeLayout) findViewById(R.id.editingLayout);
        colorsLayout = (RelativeLayout) findViewById(R.id.colorsLayout);
        fontsLayout = (RelativeLayout) findViewById(R.id.fontsLayout);
        mainForegroundImageView = findViewById(R.id.main_foreground);
        // ImageView.setAlpha(int) takes 0 to 255, so 50 leaves the effect overlay at roughly a
        // fifth of full opacity (50/255 ≈ 0.2).
        mainForegroundImageView.setAlpha(50);
        photoEditor = (ImageView) findViewById(R.id.photo_editor);
        textEditor = (ImageView) findViewById(R.id.text_editor);
        stickerEditor = (ImageView) findViewById(R.id.sticker_editor);
        editFilter = (ImageView) findViewById(R.id.edit_Filter);
        flipHorizontal = (ImageView) findViewById(R.id.flip_horizontal);
        flipVertical = (ImageView) findViewById(R.id.flip_vertical);
        rotateImage = (ImageView) findViewById(R.id.rotate_image);
        addText = (ImageView) findViewById(R.id.add_Text);
        textColor = (ImageView) findViewById(R.id.add_Color);
        textFont = (ImageView) findViewById(R.id.add_Fonts);
        textOpacity = (ImageView) findViewById(R.id.add_Opacity);
        leftAlign = (ImageView) findViewById(R.id.align_left);
        centerAlign = (ImageView) findViewById(R.id.align_center);
        rightAlign = (ImageView) findViewById(R.id.align_right);
        mainBackground = (ImageView) findViewById(R.id.main_background);
        // When MainActivity.backgroundSource is 1, the background is the template at
        // TemplatesActivity.currentPosition; otherwise it is MainActivity.currentBitmap.
        if (MainActivity.backgroundSource==1)
            Glide.with(getApplicationContext()).load(TemplatesActivity.backgrounds[TemplatesActivity.currentPosition]).into(mainBackground);
        else
            Glide.with(getApplicationContext()).load(MainActivity.currentBitmap).into(mainBackground);
        saveLayout = (RelativeLayout) findViewById(R.id.saveLayout);
        backLayout = (RelativeLayout) findViewById(R.id.backLayout);
        // Touching the back layout hides the sticker border and icons and closes every option
        // panel, effects included; returning true consumes the touch. effectsLayout is assigned
        // further down, but this handler only runs on a later touch, by which time it is set.
        backLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                stickerView.showBorder = false;
                stickerView.showIcons = false;
                seekBarLayout.setVisibility(View.GONE);
                textOptionsLayout.setVisibility(View.GONE);
                editingLayout.setVisibility(View.GONE);
                colorsLayout.setVisibility(View.GONE);
                fontsLayout.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);
                stickerView.invalidate();
                return true;
            }

        });
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        // The range is 0 to 255 and the bar starts at 255. seekBarProgressChanged passes the
        // progress value straight to the text sticker's setAlpha, so the far right gives 255.
        seekBar.setMax(255);
        seekBar.setProgress(seekBar.getMax());

        colorPicker = findViewById(R.id.clrPicker);
        effectsLayout = findViewById(R.id.effectLayout);
        RVcolors = (RecyclerView) findViewById(R.id.rvColors);
        RVFonts = (RecyclerView) findViewById(R.id.rvFonts);

        // All these buttons share this activity's onClick, which tells them apart by comparing the
        // clicked view with each field.
        photoEditor.setOnClickListener(this);
        textEditor.setOnClickListener(this);
        stickerEditor.setOnClickListener(this);
        editFilter.setOnClickListener(this);
        flipHorizontal.setOnClickListener(this);
        flipVertical.setOnClickListener(this);
        rotateImage.setOnClickListener(this);
        colorPicker.setOnClickListener(this);

        addText.setOnClickListener(this);
        textColor.setOnClickListener(this);
        textFont.setOnClickListener(this);
        textOpacity.setOnClickListener(this);

        leftAlign.setOnClickListener(this);
        centerAlign.setOnClickListener(this);
        rightAlign.setOnClickListener(this);

    }

    public void BackButtonWorking(View view) {
        finish();
    }

    /**
     * Save starts in both branches; when the interstitial ad has loaded, show() is called first
     * and Save is started right after.
     */
    public void SaveButtonWorking(View view) {
        if (MainActivity.fbInterstitial.isAdLoaded())
        {
            MainActivity.fbInterstitial.show();
            new Save(saveLayout, this).execute();
        }else
            new Save(saveLayout, this).execute();
    }

    @Override
    public void onClick(View v) {
        // Each branch handles one button; panel branches hide the panels that would overlap before
        // they show their own.
        if (v.equals(photoEditor)) {

            seekBarLayout.setVisibility(View.GONE);
            textOptionsLayout.setVisibility(View.GONE);
            colorsLayout.setVisibility(View.GONE);
            fontsLayout.setVisibility(View.GONE);
            editingLayout.setVisibility(View.VISIBLE);

        } else if (v.equals(textEditor)) {

            HelperTextOption();

        } else if (v.equals(stickerEditor)) {

            startActivity(new Intent(this, LogosActivity.class));

        } else if (v.equals(editFilter)) {

            effectsLayout.setVisibility(View.VISIBLE);

        } else if (v.equals(flipHorizontal)) {

            // Each flip or rotate tap builds a fresh EditorClass on this activity and runs one
            // operation.
            new EditorClass(this).FlipHorizontal();

        } else if (v.equals(flipVertical)) {

            new EditorClass(this).FlipVertical();

        } else if (v.equals(rotateImage)) {

            new EditorClass(this).RotateImage();

        } else if (v.equals(addText)) {

            // New text: isNewText is set true and lastText cleared, so the dialog opens empty.
            isNewText = true;
            lastText = "";
            AddTextWorkings addTextworking = new AddTextWorkings(this);
            addTextworking.textDialog(lastText);

        } else if (v.equals(textColor)) {


            // HelperTextOption shows textOptionsLayout but leaves the color and font panels alone,
            // so this branch swaps fonts for colors itself and then rebuilds the color strip.
            HelperTextOption();
            fontsLayout.setVisibility(View.GONE);
            colorsLayout.setVisibility(View.VISIBLE);
            colorWorking();

        } else if (v.equals(textFont)) {

            // Mirror of the color branch: it hides colors, shows fonts and rebuilds the font
            // strip.
            HelperTextOption();
            colorsLayout.setVisibility(View.GONE);
            fontsLayout.setVisibility(View.VISIBLE);
            fontsWorking();

        } else if (v.equals(textOpacity)) {

            // setOnSeekBarChangeListener replaces any earlier listener, so pressing opacity again
            // re-registers the handler without stacking copies.
            editingLayout.setVisibility(View.GONE);
            colorsLayout.setVisibility(View.GONE);
            fontsLayout.setVisibility(View.GONE);
            textOptionsLayout.setVisibility(View.VISIBLE);
            seekBarLayout.setVisibility(View.VISIBLE);
            seekBarProgressChanged();

        } else if (v.equals(colorPicker)){


            // The picked color goes only to a current TextSticker; if none is selected, the color
            // is dropped and a toast asks for a selection.
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this,R.color.colorPrimary, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) stickerView.getCurrentSticker()).setTextColor(color);
                        stickerView.invalidate();

                    } else
                        Toast.makeText(EditingActivity.this, "Select Sticker First", Toast.LENGTH_SHORT).show();

                }
            });
            dialog.show();

        }else if (v.equals(leftAlign)) {

            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                // Left alignment is applied only on API 28 and above, and older devices get a "Not
                // Supported" toast; the center branch below has no version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(Layout.Alignment.ALIGN_LEFT);
                    stickerView.invalidate();
                }else
                    Toast.makeText(this, "Not Supported", Toast.LENGTH_SHORT).show();
            }

        } else if (v.equals(centerAlign)) {

            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(Layout.Alignment.ALIGN_CENTER);
                stickerView.invalidate();
            }

        } else if (v.equals(rightAlign)) {

            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                // Same version gate as left alignment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(Layout.Alignment.ALIGN_RIGHT);
                    stickerView.invalidate();
                }else
                    Toast.makeText(this, "Not Supported", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Shows the text options panel and hides the seek bar, editing and effects panels;
     * colorsLayout and fontsLayout are left unchanged, so callers that need one of them set it
     * themselves.
     */
    private void HelperTextOption() {

        seekBarLayout.setVisibility(View.GONE);
        editingLayout.setVisibility(View.GONE);
        textOptionsLayout.setVisibility(View.VISIBLE);
        effectsLayout.setVisibility(View.GONE);

    }

    /**
     * Every progress change, including changes during a drag and changes not made by the user,
     * sets the current text sticker's alpha to the progress (0 to 255) and redraws; with no text
     * sticker current, each change shows a toast.
     */
    private void seekBarProgressChanged() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) stickerView.getCurrentSticker()).setAlpha(progress);
                    stickerView.invalidate();

                } else
                    Toast.makeText(EditingActivity.this, "Select Sticker First", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void fontsWorking() {

        // A new list and adapter are built on each call, with one FontsItems per
        // ConvertedData.font entry in array order, so strip position i matches font[i].
        List<FontsItems> fontsItemsList= new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        RVFonts.setLayoutManager(layoutManager);
        Fonts_Adapter adapters = new Fonts_Adapter(fontsItemsList);
        RVFonts.setAdapter(adapters);
        for (String s : ConvertedData.font) {
            fontsItemsList.add(new FontsItems(s));
        }

        // Removing the previous listener before adding the new one keeps a single listener on
        // RVFonts; otherwise each reopening would add another, and one tap would apply the font
        // once per listener.
        RVFonts.removeOnItemTouchListener(fontsTouchListener);
        RVFonts.addOnItemTouchListener(fontsTouchListener = new RecyclerTouchListener(this, RVFonts, new ClickListener() {
            @Override
            public void onClick(View view, int i) {

                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    // font[i] is used as an asset path, and the typeface is loaded from the app's
                    // assets again on every tap.
                    Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), ConvertedData.font[i]);
                    ((TextSticker) stickerView.getCurrentSticker()).setTypeface(typeface);
                    stickerView.invalidate();

                } else
                    Toast.makeText(EditingActivity.this, "Select Sticker First", Toast.LENGTH_SHORT).show();


            }
        }));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void colorWorking() {


        // The colors come from the ColorArray resource and are added to the strip's list in array
        // order, so tap position i maps to colors[i].
        final int[] colors = this.getApplicationContext().getResources().getIntArray(R.array.ColorArray);
        List<Img_Items> img_items  = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        RVcolors.setLayoutManager(layoutManager);
        ColorAdapter colorAdapter = new ColorAdapter(img_items);
        RVcolors.setAdapter(colorAdapter);
        for (int color : colors) {
            img_items.add(new Img_Items(color));
        }
        // The same listener swap as in fontsWorking, so this method leaves exactly one of its
        // listeners on RVcolors.
        RVcolors.removeOnItemTouchListener(colorsTouchListener);
        RVcolors.addOnItemTouchListener(colorsTouchListener = new RecyclerTouchListener(this, RVcolors, new ClickListener() {
            @Override
            public void onClick(View view, int i) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(colors[i]);
                    stickerView.invalidate();


                } else {

                    Toast.makeText(EditingActivity.this, "Select Sticker First", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Callback for a tapped strip item, given the child view under the finger and its adapter
     * position.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }

    /**
     * Turns raw touches on a RecyclerView into item taps; as an inner class, each instance holds a
     * reference to this activity.
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private EditingActivity.ClickListener clicklistener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final EditingActivity.ClickListener clicklistener) {

            this.clicklistener = clicklistener;
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent returns true on the
            // finger-up of a tap; scrolls and flings return false and do not trigger a click.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicklistener != null) {
                        // long press has no action of its own
                    }
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }
        /**
         * Runs for each touch before the RecyclerView handles it; a child under the touch point
         * plus a detected tap calls the listener with that child's adapter position. It returns
         * false in every case, so the list still scrolls and its items still receive their own
         * touches.
         */
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(e)) {
                clicklistener.onClick(child, rv.getChildAdapterPosition(child));
            }

            return false;
        }

        /**
         * Receives no events, since onInterceptTouchEvent never claims the gesture.
         */
        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
