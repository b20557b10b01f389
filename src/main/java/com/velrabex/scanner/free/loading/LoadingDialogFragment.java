/*
 * Builds a loading dialog by placing the dialog_load layout inside an AlertDialog. j(false) is
 * called before building, and dismissLoading closes the dialog through dismiss().
 */
package com.velrabex.scanner.free.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import b.j.a.d_2;

import com.velrabex.scanner.clone.R;

public class LoadingDialogFragment extends d_2 {
    @Override
    public Dialog n(Bundle savedInstanceState) {
        j(false);
        View view = b().getLayoutInflater().inflate(R.layout.dialog_load, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(b());
        builder.b(view);
        return builder.a();
    }

    public void dismissLoading() {
        dismiss();
    }
}
