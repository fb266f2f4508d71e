/*
 * Receives an endpoints result for the splash flow and posts a ResultRunnable to the splash
 * activity's UI thread. Kind 0 is passed through, and any other kind is mapped to 1, so the
 * follow-up dialog or navigation runs on the main thread.
 */
package app.listeners;

import com.app.caferubika.models.Result;

public final class ResultCallback  implements app.callbacks.ResultCallback {
    public final int kind;
    public final SplashCallback owner;

    @Override
    public final void onResult(Result result) {
        switch (this.kind){
            case 0:
                ResultRunnable resultRunnable = new ResultRunnable(owner,result,0);
                owner.activity.runOnUiThread(resultRunnable);
                break;
            default:
                resultRunnable = new ResultRunnable(owner,result,1);
                owner.activity.runOnUiThread(resultRunnable);
                break;
        }

    }


    public ResultCallback(SplashCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;

    }
}
