/*
 * Loads a whole file into an editor as UTF-8 text and, on the save button, writes the editor's
 * text back over the same path, reporting the result in a snackbar. A file that cannot be read
 * closes the screen with a toast before any save handler is attached.
 */
package com.lorvatra.filemangerpro;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import app.ui.callbacks.NoteSnackbarListener;
import support.core.common.CompatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Opens a text file, taken from the intent's data URI or the "finlpath" extra, for editing and
 * saves it back in place.
 */
public class NoteActivity extends AppCompatActivity {
    public String filePath;
    public EditText noteText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_note);
        noteText = findViewById(R.id.note_text);
        Uri data = getIntent().getData();
        // A data Uri wins over the extra; either source can yield null.
        filePath = data != null ? CompatUtils.getRealPath(this, data) : getIntent().getStringExtra("finlpath");
        try {
            noteText.setText(new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show();
            // Returning here leaves the title and save button unset while the activity finishes.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.note_title)).setText(new File(filePath).getName());
        findViewById(R.id.note_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /** Writes the edited text over the file; a snackbar says whether it worked. */
    public void save() {
        String message = "Saved";
        // FileOutputStream truncates the file before writing, and try-with-resources closes the
        // stream even when write fails.
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(noteText.getText().toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            message = "Cannot save: " + e.getMessage();
        }
        // LENGTH_INDEFINITE keeps the result on screen until it is dismissed or its OK action is
        // tapped.
        Snackbar snackbar = Snackbar.make(noteText, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", new NoteSnackbarListener(this, snackbar));
        snackbar.show();
    }
}
