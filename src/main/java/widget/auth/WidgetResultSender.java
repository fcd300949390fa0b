/*
 * Turns widget authorization outcomes into broadcasts limited to the app's own package, all under
 * one action with the result stored in the extra bundle.key.item. The context field must be set
 * before any method runs, since each broadcast reads the package name from it.
 */
package widget.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;

import app.core.AccountHelper;

public final class WidgetResultSender implements WidgetResultSink {
    public Context context;
    public AuthFlow flow;

    public final void handleAuthorizeResult(AuthorizeResponseDto authorizeResponseDto) {
        authorizeResponseDto.getClientSecret();
        // The flow type picks the outcome; a null result status or flow type throws before any
        // broadcast.
        switch (authorizeResponseDto.getResultStatus().getFlowType()) {
            // Continuing a login saves the returned client secret and reports success with the
            // login token.
            case CONTINUE_LOGIN:
                AccountHelper.saveClientSecret(this.context, authorizeResponseDto.getClientSecret());
                Intent intent = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
                intent.setPackage(this.context.getPackageName());
                intent.putExtra("bundle.key.item", new DGResult(authorizeResponseDto.getLoginToken(), DGResultType.SUCCESS_LOGIN));
                this.context.sendBroadcast(intent);
                break;
            // Exit removes the stored clientSecret entry and reports success without a login; the
            // null check guards only the preference edit, and the broadcast still needs the
            // context.
            case EXIT:
                Context context = this.context;
                if (context != null) {
                    SharedPreferences.Editor editorEdit = context.getSharedPreferences("DIGITAL_GATE_PREFERENCES", Context.MODE_PRIVATE).edit();
                    editorEdit.remove("clientSecret");
                    editorEdit.apply();
                }
                Intent intent2 = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
                intent2.setPackage(this.context.getPackageName());
                intent2.putExtra("bundle.key.item", new DGResult(DGResultType.SUCCESS_NO_LOGIN));
                this.context.sendBroadcast(intent2);
                break;
            // Any other flow type is reported as an application error with a fixed message.
            default:
                sendError("İşleminizi şu anda gerçekleştiremiyoruz.");
                break;
        }
    }

    public final void sendError(String str) {
        Intent intent = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_APPLICATON, str));
        this.context.sendBroadcast(intent);
    }

    /**
     * A lost session is reported as its own result type, carrying the same fixed message.
     */
    public final void sendSessionLost() {
        Intent intent = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_SESSION_LOST, "İşleminizi şu anda gerçekleştiremiyoruz."));
        this.context.sendBroadcast(intent);
    }
}
