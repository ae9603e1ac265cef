package com.belnoro.ui.recorder;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * The microphone for tests (the host's part): Robolectric's recorder, which on stop also leaves the
 * recording's file, a copy of a short sound from the content stand-in's data.
 */
@Implements(MediaRecorder.class)
public class FileLeavingMediaRecorder extends ShadowMediaRecorder {
    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try {
            Files.copy(Paths.get(System.getProperty("stub.data", "stubs/server/data"), "media/audio/tone_1.mp3"),
                    Paths.get(getOutputPath()), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
