/*
 * Mirrors and rotates the background view held in EditingActivity's static mainBackground field,
 * so that field must be set before any call. Each flip toggles one axis's scale between -1 and 1,
 * and rotation adds a quarter turn.
 */
package com.dalsalix.textonphoto.Editor;

import android.content.Context;

import com.dalsalix.textonphoto.EditingActivity;

public class EditorClass {

    Context context;

    public EditorClass(Context context) {
        this.context = context;
    }

    public void FlipHorizontal() {

        // Any positive scale, even 1.5, becomes exactly -1, and any other scale becomes 1.
        if (EditingActivity.mainBackground.getScaleX() > 0) {

            EditingActivity.mainBackground.setScaleX(-1.0f);

        }
        else {

            EditingActivity.mainBackground.setScaleX(1.0f);

        }

    }

    public void FlipVertical() {

        if (EditingActivity.mainBackground.getScaleY() > 0) {

            EditingActivity.mainBackground.setScaleY(-1.0f);

        }
        else {

            EditingActivity.mainBackground.setScaleY(1.0f);

        }

    }

    public void RotateImage() {

        // Rotation keeps growing and is never wrapped: from 0, four calls give 90, 180, 270, then
        // 360.
        EditingActivity.mainBackground.setRotation(EditingActivity.mainBackground.getRotation() + 90.0f);

    }

}
