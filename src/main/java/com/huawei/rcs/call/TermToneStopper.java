package com.huawei.rcs.call;

/**
 * [Function] Stops the Term Tone[/Function]
 */
final class TermToneStopper implements Runnable
{
    @Override
    public final void run()
    {
        /*
         * Stop the Term tone, then restore the audio
         */
        _CallApi.stopTermTone();

        // Audio is restored only after the term tone has stopped.
        _CallApi.restoreAudioAfterCall();
    }
}
