package ads;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eldevex.free.mobilenumbertracker.R;

/**
 * Shows and sets the ringer mode and the volume of six streams through AudioManager. Each stream
 * has a SeekBar (0 to the stream's maximum) and a "volume / max" text at the same index.
 */
public class AudioManagerFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    public static final int[] STREAMS = {AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM,
            AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_VOICE_CALL, AudioManager.STREAM_SYSTEM};
    public static final int[] BAR_IDS = {R.id.volume_ring, R.id.volume_media, R.id.volume_alarm,
            R.id.volume_notification, R.id.volume_call, R.id.volume_system};
    public static final int[] TEXT_IDS = {R.id.volume_ring_value, R.id.volume_media_value, R.id.volume_alarm_value,
            R.id.volume_notification_value, R.id.volume_call_value, R.id.volume_system_value};

    public AudioManager audioManager;
    public RadioGroup ringerModeGroup;
    public final SeekBar[] volumeBars = new SeekBar[STREAMS.length];
    public final TextView[] volumeTexts = new TextView[STREAMS.length];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_audio_manager, container, false);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        ringerModeGroup = rootView.findViewById(R.id.ringer_mode);
        for (int i = 0; i < STREAMS.length; i++) {
            volumeBars[i] = rootView.findViewById(BAR_IDS[i]);
            volumeTexts[i] = rootView.findViewById(TEXT_IDS[i]);
            volumeBars[i].setMax(audioManager.getStreamMaxVolume(STREAMS[i]));
            volumeBars[i].setOnSeekBarChangeListener(this);
        }
        ringerModeGroup.setOnCheckedChangeListener(this);
        return rootView;
    }

    /** Values may change outside the app (volume keys), so they are read again on every resume. */
    @Override
    public void onResume() {
        super.onResume();
        showAudioState();
    }

    public void showAudioState() {
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                ringerModeGroup.check(R.id.ringer_silent);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                ringerModeGroup.check(R.id.ringer_vibrate);
                break;
            default:
                ringerModeGroup.check(R.id.ringer_normal);
                break;
        }
        for (int i = 0; i < STREAMS.length; i++) {
            int volume = audioManager.getStreamVolume(STREAMS[i]);
            volumeBars[i].setProgress(volume);
            volumeTexts[i].setText(volume + " / " + audioManager.getStreamMaxVolume(STREAMS[i]));
        }
    }

    /**
     * Also called when showAudioState checks the current mode; the mode is set only when it
     * differs. Changes that touch Do Not Disturb need notification-policy access from Android 7
     * on: without it AudioManager throws SecurityException, the settings screen for that access
     * is opened, and the rows show the state as it stands.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int mode = checkedId == R.id.ringer_silent ? AudioManager.RINGER_MODE_SILENT
                : checkedId == R.id.ringer_vibrate ? AudioManager.RINGER_MODE_VIBRATE
                : AudioManager.RINGER_MODE_NORMAL;
        if (mode == audioManager.getRingerMode()) {
            return;
        }
        try {
            audioManager.setRingerMode(mode);
        } catch (SecurityException e) {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
        }
        showAudioState();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        for (int i = 0; i < STREAMS.length; i++) {
            if (volumeBars[i] == seekBar) {
                try {
                    audioManager.setStreamVolume(STREAMS[i], progress, 0);
                } catch (SecurityException ignored) {
                    // Ring and notification volume cannot leave 0 while Do Not Disturb is on.
                }
                showAudioState();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Has no methods. The hosting activity implements it.
     */
    public interface AudioManagerListener {
    }
}
