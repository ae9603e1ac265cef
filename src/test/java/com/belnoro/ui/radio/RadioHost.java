package com.belnoro.ui.radio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaFormat;

import com.belnoro.ui.radio.service.AudioPlayerService;
import com.belnoro.ui.radio.service.RadioManager;
import com.belnoro.utils.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part for radio: an mp3 decoder for ExoPlayer (Robolectric's MediaCodec passes the
 * data through to its AudioTrack) and the system's side of binding AudioPlayerService.
 * Call before MainActivity starts.
 */
public final class RadioHost {
    private RadioHost() {}

    public static void configure() {
        MediaFormat mp3 = new MediaFormat();
        mp3.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.mp3.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mp3).build())
                .build());

        // One app process per test: the manager singleton must not keep the last test's service,
        // nor the radio flags the last test's station.
        ReflectionHelpers.setStaticField(RadioManager.class, "instance", null);
        ReflectionHelpers.setStaticField(RadioManager.class, "service", null);
        Constant.isIsRadioPlaying = Constant.isRadioPlaying = false;
        Application app = RuntimeEnvironment.getApplication();
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        Intent intent = new Intent(app, AudioPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }
}
