/*
 * An alert screen for a vehicle that loops a siren sound with a ripple animation and offers
 * speaker, view and exit buttons. onCreate reads the vehicle number from the intent, creates the
 * MediaPlayer and SensorPresenter, and routes the three buttons to onClick. onResume starts
 * playback and the ripple unless muted, enables looping and shows the number. View and exit both
 * stop the sound and ripple, send a WHERE notification through the presenter, and finish; view
 * also launches the subclass's getNextIntent first. The speaker button toggles speakerMuted.
 */
package app.reports;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.skyfishjy.library.RippleBackground;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorDTO;

import app.errors.ApiError;
import app.login.AppConstants;
import app.sensor.ApiResponseView;
import app.sensor.SensorPresenter;

public abstract class ParkingViolationActivity extends BaseActivity implements ApiResponseView, View.OnClickListener {
   private MediaPlayer mediaPlayer;
   private RippleBackground rippleBackground;
   /**
    * Starts false, so the first onResume plays the sound.
    */
   private boolean speakerMuted;
   private TextView vehicleNumberView;
   private ImageButton viewButton;
   private ImageButton exitButton;
   private ImageButton speakerButton;
   private String vehicleNumber;
   private SensorPresenter presenter;

   public abstract Intent getNextIntent();

   @Override
   public void onClick(View view) {
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }

      // A null view or any other id falls through to the return with no effect.
      if (viewId == null || viewId.intValue() != com.hybrid.gps.R.id.btn_speaker) {
         if (viewId == null || viewId.intValue() != com.hybrid.gps.R.id.btn_view) {
            if (viewId == null || viewId.intValue() != com.hybrid.gps.R.id.btn_exit) {
               return;
            }

            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
               player.stop();
            }

            RippleBackground background = this.rippleBackground;
            if (background != null) {
               background.stopRippleAnimation();
            }

            // The notification is sent before finish, while the presenter is still held.
            this.sendWhereNotification();
         } else {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
               player.stop();
            }

            RippleBackground background = this.rippleBackground;
            if (background != null) {
               background.stopRippleAnimation();
            }

            this.sendWhereNotification();
            // The next screen is chosen by the subclass.
            Intent nextIntent = this.getNextIntent();
            this.startActivity(nextIntent);
         }

         // Reached by both the view and exit paths; the speaker path never finishes the activity.
         this.finish();
      } else {
         MediaPlayer player;
         if (this.speakerMuted) {
            // A stopped MediaPlayer needs prepare before it can start again, so unmuting releases
            // it and builds a new one.
            if (this.mediaPlayer != null) {
               this.mediaPlayer.release();
            }
            // The new player starts at once, but setLooping is applied to it only on the next
            // onResume.
            player = MediaPlayer.create(this, com.hybrid.gps.R.raw.police);
            this.mediaPlayer = player;
            if (player != null) {
               player.start();
            }

            RippleBackground background = this.rippleBackground;
            if (background != null) {
               background.startRippleAnimation();
            }

            ImageButton button = this.speakerButton;
            if (button != null) {
               button.setBackground(ContextCompat.getDrawable(this, com.hybrid.gps.R.drawable.speaker_icon));
            }

            this.speakerMuted = false;
         } else {
            // Muting only stops the player; it stays allocated until unmute or onDestroy.
            player = this.mediaPlayer;
            if (player != null) {
               player.stop();
            }

            RippleBackground background = this.rippleBackground;
            if (background != null) {
               background.stopRippleAnimation();
            }

            ImageButton button = this.speakerButton;
            if (button != null) {
               button.setBackground(ContextCompat.getDrawable(this, com.hybrid.gps.R.drawable.speaker_disable_icon));
            }

            this.speakerMuted = true;
         }
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(com.hybrid.gps.R.layout.parking_violatiion_layout);
      // Null when the intent carries no extra under vehicleNoKey; the WHERE notification then has
      // no vehicle number.
      this.vehicleNumber = this.getIntent().getStringExtra(AppConstants.vehicleNoKey);
      // MediaPlayer.create returns null on failure, which is why each use checks for null.
      this.mediaPlayer = MediaPlayer.create(this, com.hybrid.gps.R.raw.police);
      // This activity is the response view, but onApiResponse ignores every reply.
      this.presenter = new SensorPresenter(this);
      this.rippleBackground = (RippleBackground)this.findViewById(com.hybrid.gps.R.id.speaker_bg);
      this.vehicleNumberView = (TextView)this.findViewById(com.hybrid.gps.R.id.tv_parking_vehicle_no);
      this.speakerButton = (ImageButton)this.findViewById(com.hybrid.gps.R.id.btn_speaker);
      this.exitButton = (ImageButton)this.findViewById(com.hybrid.gps.R.id.btn_exit);
      this.viewButton = (ImageButton)this.findViewById(com.hybrid.gps.R.id.btn_view);
      ImageButton button = this.speakerButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

      button = this.exitButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

      button = this.viewButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
      // Runs on every resume, so the sound starts whenever the screen comes back to the front,
      // unless the speaker is muted.
      MediaPlayer player = this.mediaPlayer;
      if (player != null && !this.speakerMuted) {
         player.start();
      }

      RippleBackground background = this.rippleBackground;
      if (background != null && !this.speakerMuted) {
         background.startRippleAnimation();
      }

      // Looping is re-applied on each resume, whether or not the speaker is muted.
      player = this.mediaPlayer;
      if (player != null) {
         player.setLooping(true);
      }

      TextView numberView = this.vehicleNumberView;
      if (numberView != null) {
         numberView.setText(this.vehicleNumber);
      }

   }

   @Override
   protected void onDestroy() {
      // Releases the player and clears the field so that later null checks skip it.
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         player.release();
         this.mediaPlayer = null;
      }

      super.onDestroy();
   }

   @Override
   public void onApiResponse(ApiResponseModel<?> apiResponseModel, ApiError apiError) {
   }

   /**
    * Builds the payload with parked false, medium "Android" and type "WHERE"; nothing is sent if
    * the presenter is null.
    */
   public final void sendWhereNotification() {
      SensorDTO sensorDTO = new SensorDTO();
      sensorDTO.setVehicleNo(this.vehicleNumber);
      sensorDTO.setParked(false);
      sensorDTO.setMedium("Android");
      sensorDTO.setNotificationType("WHERE");
      SensorPresenter sensorPresenter = this.presenter;
      if (sensorPresenter != null) {
         sensorPresenter.sendSensorData(sensorDTO);
      }

   }
}
