/*
 * Shows one ticket's message thread and lets the user fetch it again or send a reply through a
 * presenter, using the ticket id from the launching intent. The intent's from extra picks the
 * support or the client chat adapter. A detail result fills that adapter and scrolls the chat list
 * to its last message. As a speech recognition listener, the activity puts recognized words into
 * the message field and shows a toast on recognition errors. The view binding lives in a field
 * that setBinding fills and getBinding requires.
 */
package app.ticket;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.binding.TicketChatBinding;
import app.errors.ApiError;
import app.login.AppConstants;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.support.ChatMessageAdapter;
import com.renlavel.gps.tracker.support.ClientChatAdapter;
import com.renlavel.gps.tracker.support.SupportChatAdapter;

import java.util.ArrayList;

public class TicketChatActivity extends BaseActivity implements TicketDetailView, RecognitionListener {
    private ChatMessageAdapter chatAdapter;
    private TicketDetailPresenter presenter;
    /**
     * Must be set through setBinding before a detail result or speech result arrives, since both
     * go through getBinding, which throws while it is null.
     */
    public TicketChatBinding binding;
    private String ticketId;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent, leaving ticketId or from null; a null from selects the
        // client adapter.
        ticketId = getIntent().getStringExtra(AppConstants.INSTANCE.getTicketId());
        from = getIntent().getStringExtra(AppConstants.INSTANCE.getFrom());
        // The chat adapter depends on where the screen was opened from.
        chatAdapter = "support".equals(from) ? new SupportChatAdapter(this) : new ClientChatAdapter(this);
        presenter = new TicketDetailPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ticket_chat_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item reloads the ticket, because the item is not checked.
        loadTicketDetail();
        return true;
    }

    @Override
    public void onTicketDetailResult(ApiResponseModel<TicketDetailData> responseModel, ApiError error) {
        // Hides the loader shown by loadTicketDetail; reply results also come through here.
        getLoadingAnimation().hide();
        if (error == null) {
            if (chatAdapter != null) {
                TicketDetailData data = responseModel != null ? responseModel.getData() : null;
                // A missing response or missing data passes null messages to the adapter.
                chatAdapter.setMessages(data != null ? data.getTicketDescriptionData() : null);
            }
            // Counts the adapter attached to the list, not chatAdapter; with 5 items the list
            // scrolls to position 4, and with none it does not scroll.
            int itemCount = getBinding().chatRecyclerView.getAdapter() != null
                    ? getBinding().chatRecyclerView.getAdapter().getItemCount() : 0;
            if (itemCount > 0) {
                getBinding().chatRecyclerView.smoothScrollToPosition(itemCount - 1);
            }

        } else {
            handleError(error);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {

    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float v) {

    }

    @Override
    public void onBufferReceived(byte[] bytes) {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onError(int i) {
        // Default text for any error code not listed below.
        String mError = "Didn't understand, please try again.";
        switch (i) {
            case SpeechRecognizer.ERROR_AUDIO:
                mError = "Audio recording error";
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                mError = "Client side error";
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                mError = "Insufficient permissions";
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                mError = "Network error";
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                mError = "Network timeout";
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                mError = "No match";
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                mError = "RecognitionService busy";
                break;
            case SpeechRecognizer.ERROR_SERVER:
                mError = "error from server";
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                mError = "No speech input";
                break;
        }
        Toast.makeText(TicketChatActivity.this, mError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> resultData = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        String data = "";
        if (resultData != null) {
            for (String result : resultData) {
                // Joins all candidates, each followed by a space: the list "call me", "call" gives
                // "call me call ".
                data = data + result + " ";
            }
        }
        // Replaces the message field rather than appending to it; an empty or missing list clears
        // the field.
        getBinding().etMsg.setText(data);


    }

    @Override
    public void onPartialResults(Bundle bundle) {

    }

    @Override
    public void onEvent(int i, Bundle bundle) {

    }

    public final ChatMessageAdapter getChatAdapter() {
        return chatAdapter;
    }

    public final TicketChatBinding getBinding() {
        TicketChatBinding ticketChatBinding = binding;
        if (ticketChatBinding != null) {
            return ticketChatBinding;
        }
        throw new IllegalStateException("binding has not been initialized");
    }

    public final void loadTicketDetail() {
        // The loader is shown before the request and is hidden again in onTicketDetailResult.
        getLoadingAnimation().show();
        if (presenter != null) {
            presenter.fetchTicketDetail(ticketId);
        }
    }

    public final void sendReply(String message) {
        if (presenter != null) {
            // The reply result arrives at onTicketDetailResult, like a fetch.
            presenter.sendReply(ticketId, message);
        }
    }

    public final void setBinding(TicketChatBinding ticketChatBinding) {
        binding = ticketChatBinding;
    }
}
