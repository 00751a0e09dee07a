/*
 * Opens an AlertDialog whose EditText starts with the given text. On OK, the entered text is
 * stored in EditingActivity.lastText. Depending on the static isNewText flag, which the caller
 * sets before calling textDialog, the text is then either added as a new TextSticker or written
 * into the current sticker.
 */
package com.dalsalix.textonphoto.Text_Options_Working;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.dalsalix.textonphoto.EditingActivity;
import com.xiaopo.flying.logoSticker.TextSticker;

/**
 * The text dialog. With EditingActivity.isNewText set, its text becomes a new text sticker;
 * otherwise it replaces the text of the current text sticker.
 */
public class AddTextWorkings {

    Context context;

    public AddTextWorkings(Context context) {
        this.context = context;
    }

    public void textDialog(String text) {
        final EditText editText = new EditText(context);
        editText.setText(text);
        new AlertDialog.Builder(context)
                .setView(editText)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String string = editText.getText().toString();
                        // Empty text only shows a toast: no sticker is added or changed and
                        // lastText keeps its old value. Cancel does nothing at all.
                        if (string.isEmpty()) {
                            Toast.makeText(context, "Enter Some Text", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        EditingActivity.lastText = string;
                        // A new sticker is placed and made current by addSticker, so no invalidate
                        // is needed in this branch.
                        if (EditingActivity.isNewText) {
                            TextSticker textSticker = new TextSticker(context);
                            textSticker.setText(string);
                            EditingActivity.stickerView.addSticker(textSticker);
                        } else if (EditingActivity.stickerView.getCurrentSticker() instanceof TextSticker) {
                            ((TextSticker) EditingActivity.stickerView.getCurrentSticker()).setText(string);
                            // When editing, a current sticker that is null or is not a TextSticker
                            // leaves everything unchanged. Otherwise this redraws the view so the
                            // new text shows.
                            EditingActivity.stickerView.invalidate();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
