/*
 * Runs the login screen. It checks the typed username and password and stores them in a private
 * file. It then posts them to a token service on a background task, looks up the device's public
 * IP address, opens the socket connection and authenticates with the token. Socket events arrive
 * through the Bus and server replies through the Received methods. A successful auth leads to a
 * balance request, and the balance reply starts MainActivity and closes this screen. The inner
 * tasks run in a fixed order, RequestTokenTask then RetrieveIPAddressTask then connect(), while
 * isProcessing, mRetry and mEnableRetry stop duplicate token requests and limit reconnects.
 */
package gameplay.casinomobile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.controls.WebFragment;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.CloseFragmentEvent;
import gameplay.casinomobile.events.ConnectedEvent;
import gameplay.casinomobile.events.DisconnectEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {
  private final static String TAG = "LoginActivity";

  @InjectView(R.id.usernameInput)
  TextView usernameInput;

  @InjectView(R.id.passwordInput)
  TextView passwordInput;

  @InjectView(R.id.loginButton)
  Button loginButton;

  @InjectView(R.id.joinButton)
  Button joinButton;

  @InjectView(R.id.progress_bar)
  ProgressBar progressBar;

  @InjectView(R.id.saveCheckBox)
  CheckBox saveCheckBox;

  @Inject
  User mPlayer;

  @Inject
  Bus mBus;

  @Inject
  Client mClient;

  /**
   * Reconnects left after the socket closes. socketClosed counts it down and enableUI puts it back
   * to 3.
   */
  private int mRetry = 3;
  /**
   * Set to true only by connect(). While it is false, socketClosed shows the error instead of
   * reconnecting.
   */
  private Boolean mEnableRetry = false;

  /**
   * Filled in by RetrieveIPAddressTask just before connect() and sent in the updateip message
   * after auth succeeds. It is empty when the lookup failed or returned more than 20 characters.
   */
  private String ipAddress;
  /**
   * True from requestToken until RequestTokenTask.onPostExecute, so repeated taps start only one
   * token request.
   */
  private Boolean isProcessing=false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.inject(this);
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

    // Must run before the checkbox logic below, which ticks the box according to whether a
    // password was restored into the field.
    restoreAccounts();

    loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Configuration.isAppInBackground=false;

        // Input is trimmed first, so a value made only of spaces counts as empty and stops the
        // login here.
        String username = usernameInput.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
          usernameInput.requestFocus();
          showToast(getString(R.string.login_username_required));
          return;
        }

        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
          passwordInput.requestFocus();
          showToast(getString(R.string.login_password_required));
          return;
        }

        // Locks the form before any network work so a second tap cannot start another login while
        // this one runs.
        disableUI();

        mPlayer.username = username;
        mPlayer.password = password;
        // The file is written before the token request, so the username is kept even if the login
        // later fails.
        saveAccounts(username, password);
        requestToken();
      }
    });

    // With no network at start, the form stays locked without a progress bar until
    // networkAvailable re-enables it.
    if (!isOnline()) {
      showAlert(getString(R.string.no_network));
      disableUI(false);
    }

    int checkDrawableId = Resources.getSystem().getIdentifier("btn_check", "drawable", "android");
    saveCheckBox.setButtonDrawable(checkDrawableId);
    saveCheckBox.setChecked(true);

    // Leaves the box ticked only when restoreAccounts put a password into the field. An empty
    // second line in the file unticks it.
    String savedPassword = passwordInput.getText().toString().trim();
    if (TextUtils.isEmpty(savedPassword)) {
      saveCheckBox.setChecked(false);
    }

    mPlayer.loggedIn = false;

    // Only one operator value shows the join button. Every other operator hides it.
    if(Configuration.OPERATOR.equals("W88")){
      joinButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String url = Configuration.SIGNUP_URL;
          if(url == null) url = getString(R.string.signup_url);
          // Puts the app language into the URL, so a template ending in "/{LANGUAGE}/join" with
          // language "en" becomes "/en/join".
          url = url.replace("{LANGUAGE}", getString(R.string.language));

          openUrlInBrowser(url);

        }
      });
    }else{
      joinButton.setVisibility(View.GONE);
    }

  }

  private void restoreAccounts(){
    File file = getFileStreamPath("gameplay.dat");
    if(file.exists())
    {
      try {
        FileInputStream fis = openFileInput("gameplay.dat");

        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader bufferedReader = new BufferedReader(isr);
        String line;
        int count = 0;
        while(count < 3 && (line = bufferedReader.readLine()) != null){ //0-username, 1-password, 2-switchToLeft
          if (line != null) {
            if (count == 0) {
              usernameInput.setText(line);
            }else if(count == 1){
              passwordInput.setText(line);
            }else if(count == 2){
              if(line.equals("1")){
                mPlayer.switchToLeft = true;
              }
            }
          }
          count++;
        }
        bufferedReader.close();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Replaces the file with three values in the order restoreAccounts reads them. With the box
   * unticked the password line is written empty, so the positions stay the same. For example,
   * "user1", an unticked box and a right-side setting give "user1\n\n0". The last value has no
   * newline, but readLine still returns it.
   */
  private void saveAccounts(String username, String password) {
    try {
      FileOutputStream fos = openFileOutput("gameplay.dat", Context.MODE_PRIVATE );
      //lines: username, password (empty if not saved), switched to Left 0-Right, 1-Left
      fos.write((username + "\n").getBytes());
      // The checkbox also sets mPlayer.savePassword, so the player object and the file stay in
      // agreement.
      if (saveCheckBox.isChecked()){
        mPlayer.savePassword = true;
        fos.write((password + "\n").getBytes());
      } else {
        mPlayer.savePassword = false;
        fos.write(("\n").getBytes());
      }
      if (mPlayer.switchToLeft) {
        fos.write(("1").getBytes());
      } else {
        fos.write(("0").getBytes());
      }

      fos.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void requestToken() {
    if (!isProcessing) {
      isProcessing = true;
      new RequestTokenTask().execute(mPlayer);
    }else{
      Log.d("Event", "requestToken : still processing..." );
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registering here and undoing it in onPause means bus events and server messages reach this
    // screen only while it is in the foreground.
    mBus.register(this);
    mClient.attach(this);
    Configuration.isAppInBackground = false;

    // Cancels any inactivity timer kept in Configuration, for example one left running by an
    // earlier session.
    stopLongTimeNoBetTimer();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mBus.unregister(this);
    mClient.detach(this);
  }

  /**
   * Resetting the retry state here means the next login starts with the full three reconnects and
   * no reconnect pending.
   */
  private void enableUI() {
    mEnableRetry = false;
    mRetry = 3;
    //enable controls
    usernameInput.setEnabled(true);
    passwordInput.setEnabled(true);
    loginButton.setEnabled(true);
    joinButton.setEnabled(true);
    //hide progressbar
    progressBar.setVisibility(View.INVISIBLE);
  }

  private void disableUI() {
    disableUI(true);
  }

  private void disableUI(boolean showProgressBar) {
    usernameInput.setEnabled(false);
    passwordInput.setEnabled(false);
    loginButton.setEnabled(false);
    joinButton.setEnabled(false);

    //show or hide progressbar
    if (showProgressBar){
      progressBar.setVisibility(View.VISIBLE);
    }else{
      progressBar.setVisibility(View.INVISIBLE);
    }

  }

  /**
   * Clears the session flags before opening the socket. The ConnectedEvent that follows calls
   * login() with the token.
   */
  private void connect() {
    mEnableRetry = true;
    mPlayer.loggedIn = false;
    mPlayer.inTable = false;
    mClient.connect(Configuration.SERVER);
  }

  @Subscribe
  public void socketConnected(ConnectedEvent evt) {
    // logging in right when connected
    login();
  }

  @Subscribe
  public void socketClosed(DisconnectEvent evt) {
    // With mRetry at 3, the first three closes reconnect (2, 1, 0 left). A fourth close, or any
    // close before connect() has been called, unlocks the form and shows a toast.
    if (mRetry > 0 && mEnableRetry) {
      mRetry--;
      Log.d(TAG, String.format("Retry : \"%s\"", mRetry));
      connect();
    } else {
      enableUI();
      showToast(getString(R.string.connection_closed));
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  @Received
  public void authtimeout() {
    enableUI();
    showToast(getString(R.string.auth_timeout));
  }

  @Received
  public void authplayerfail() {
    enableUI();
    showToast(getString(R.string.login_failed));
  }

  /**
   * After auth the balance is requested, and the updateip message carries the address found
   * earlier, which may be empty.
   */
  @Received
  public void authplayersucceed(Message msg) {
    mPlayer.initWith(msg);
    getBalance();

    Message ip = Message.create("updateip");
    ip.content.put("ip", ipAddress);
    mClient.send(ip);
  }

  @Received
  public void balance(Message msg) {
    // The balance reply ends the flow. The currency is set up from the player before MainActivity
    // starts, and finish() takes this screen off the stack.
    mPlayer.balance = msg.content.get("value").getDecimalValue();
    Configuration.initCurrency(mPlayer);
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    //noinspection SimplifiableIfStatement
    if (id == R.id.action_settings) {
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Sends the token from RequestTokenTask together with the operator, the system, the fixed
   * platform "mobile" and the device description.
   */
  private void login() {
    Message msg = Message.create("auth");
    msg.content.put("token", mPlayer.token);
    msg.content.put("operator", Configuration.OPERATOR);
    msg.content.put("sys", Configuration.SYSTEM);
    msg.content.put("platform", "mobile");
    msg.content.put("client", clientInfo());
    mClient.send(msg);
  }

  private void getBalance() {
    Message msg = Message.create("getbalance");
    mClient.send(msg);
  }

  @Override
  public void networkAvailable(NetworkInfo mNetworkInfo) {
    enableUI();
  }

  @Override
  public void networkDisable() {
    showAlert(getString(R.string.no_network));
    disableUI(false);

  }

  private void stopLongTimeNoBetTimer() {
    if (Configuration.onLongTimeNoBetTimer != null) {
      Configuration.onLongTimeNoBetTimer.cancel();
      Configuration.onLongTimeNoBetTimer = null;
    }
    Log.d("Event", "Timer stopped - login");
  }

  /**
   * Removes any fragment already tagged "webfragment" before adding the new one, so only one is
   * shown. It goes on the back stack so popCurrentFragment can close it.
   */
  private void showWebFragment(String title, String url) {
    FragmentManager fm = getSupportFragmentManager();
    Fragment prev = fm.findFragmentByTag("webfragment");
    if (prev != null) {
      FragmentTransaction ft = fm.beginTransaction();
      ft.remove(prev);
      ft.commit();
    }

    FragmentTransaction ft = fm.beginTransaction();
    ft.add(R.id.fragment_container, WebFragment.create(title, url, false), "webfragment");
    ft.addToBackStack(null);
    ft.commit();
  }

  @Subscribe
  public void popCurrentFragment(CloseFragmentEvent evt) {
    getSupportFragmentManager().popBackStack();
  }

  private void openUrlInBrowser(String url) {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(browserIntent);
  }

  /**
   * Builds text such as "MAKER MODEL|LOLLIPOP REL 5.0(21)|APK 1.8.2(53)". The APK part is empty if
   * the package lookup fails, and the OS name is empty if no VERSION_CODES constant matches.
   */
  private String clientInfo(){
    String version = "";
    try {
      PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(),0);
      version = pInfo.versionName + "(" + pInfo.versionCode + ")";
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    // The fields come in no set order, so the name is that of the constant equal to this SDK level.
    final Field[] fields = Build.VERSION_CODES.class.getFields();
    String osName = "";
    for (Field field : fields) {
      try {
        if (Modifier.isStatic(field.getModifiers()) && field.getInt(null) == Build.VERSION.SDK_INT) osName = field.getName();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }

    String clientInfo = Build.MANUFACTURER.toUpperCase() + " " + Build.MODEL.toUpperCase() + "|" + osName + " " + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")" + "|APK " + version;

    Log.d("LoginActivity", clientInfo);
    return clientInfo;

  }

  /**
   * Fetches the public IP address as plain text from a public web service. It returns an empty
   * string on an HTTP error or any exception, so the login always goes on to connect().
   */
  class RetrieveIPAddressTask extends AsyncTask<Void, Void, String> {
    @Override
    protected String doInBackground(Void... params) {
      OkHttpClient httpClient = new OkHttpClient();
      Request request = new Request.Builder().url("http://whatismyip.akamai.com/").header("User-Agent", "Mozilla/5.0 (Android)").get().build();
      try {
        Response response = httpClient.newCall(request).execute();
        if(response.isSuccessful()){
          return response.body().string();
        }else{
          response.body().close();
          Log.e(TAG, "Retrieve IP timeout.");
        }

      } catch (Exception e) {
        e.printStackTrace();
        Log.e(TAG, String.valueOf(e.getMessage()));
      }

     return  "";
    }

    @Override
    protected void onPostExecute(String ipAddress) {

      Log.e(TAG, "IP: " + ipAddress);
      // A dotted IPv4 address fits within 20 characters. A longer reply, such as a page of text,
      // is dropped and sent as empty.
      if(ipAddress.length() > 20){
        ipAddress = "";
      }
      LoginActivity.this.ipAddress=ipAddress;
      connect();
    }
  }

  /**
   * Posts the JSON from Configuration.requestTokenData to the token service with a 10-second
   * connect timeout. One operator sends a Basic Authorization header and the others send a
   * browser-like User-Agent. It returns null on a non-success status or an IOException.
   */
  class RequestTokenTask extends AsyncTask<User, Void, String> {

    @Override
    protected String doInBackground(final User... players) {

      String token = null;
      OkHttpClient httpClient = new OkHttpClient();
      httpClient.setConnectTimeout(10, TimeUnit.SECONDS);
      MediaType JSON = MediaType.parse("application/json; charset=utf-8");

      RequestBody requestBody = RequestBody.create(JSON, Configuration.requestTokenData(mPlayer));

      Request request;
      if (Configuration.OPERATOR.equals("JOHNVERA")){
        String credential = Credentials.basic("TOKEN_SERVICE_USER", "TOKEN_SERVICE_PASSWORD");
        request = new Request.Builder().url(Configuration.TOKEN_SERVICE)
                .header("Authorization", credential)
                .post(requestBody).build();
      }else{
        request = new Request.Builder().url(Configuration.TOKEN_SERVICE).header("User-Agent", "Mozilla/5.0 (Android)").post(requestBody).build();
      }
      Log.d(TAG, Configuration.TOKEN_SERVICE);
      try {
        Response response = httpClient.newCall(request).execute();
        if (response.isSuccessful()) {
          token = response.body().string();
          // Strips the quote marks from a JSON string reply, so "\"InvalidPassword\"" becomes
          // InvalidPassword and can match the checks in onPostExecute.
          token = token.replace("\"", "");
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

      return token;
    }

    /**
     * The exact error codes are checked first, then any reply containing "html", then replies that
     * mention account, contact or maintenance, which are shown as they are (for example, "Account
     * locked" becomes "Login Error: Account locked"). Any other non-empty reply is used as the
     * token.
     */
    @Override
    protected void onPostExecute(String response) {
      String error = null;
      String errorTextForLog = "";
      if (response == null || response.isEmpty()) {
        error = getString(R.string.login_failed);
        errorTextForLog = "login returned null";

      } else if (response.equals("InvalidAccountName")) {
        error = getString(R.string.login_failed_invalid_username);
        errorTextForLog = "Invalid Account Name";
      } else if (response.equals("InvalidPassword")) {
        error = getString(R.string.login_failed_invalid_password);
        errorTextForLog = "Invalid Password";
      } else if (response.equals("InvalidUsernameAndPassword")) {
        error = getString(R.string.login_failed_invalid_password);
        errorTextForLog = "Invalid Username And Password";
      } else if (response.toLowerCase().contains("html")) {
        error = "Login Error!";
        errorTextForLog = "Login returned html";
      } else if (response.toLowerCase().contains("account") || response.toLowerCase().contains("contact") || response.toLowerCase().contains("maintenance")) {
        error = "Login Error: " + response;
        errorTextForLog = error;
      }

      // Cleared before either branch, so after a failure or a success a new token request can
      // start.
      isProcessing = false;

      if (error != null) {
        showToast(error);
        enableUI();

        Log.d("LoginActivity", String.format("Invalid account or password: \"%s\"", mPlayer.username));
        // Failures are reported to the error log with a short reason. The user sees only the
        // toast.
        new ErrorLogTask().execute(errorTextForLog);

      } else {
        Log.d("LoginActivity", "GOT TOKEN");
        mPlayer.token = response;

        // The token is stored before the IP lookup because login() reads it once the socket
        // connects.
        new RetrieveIPAddressTask().execute();
      }
    }
  }

  /**
   * Reports a login failure by sending a GET with the username and the reason URL-encoded in the
   * query. The reply is only logged, and failures give an empty string.
   */
  class ErrorLogTask extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... params) {
      OkHttpClient httpClient = new OkHttpClient();
      String url = "http://logs.example/logerr?from=mobile" +
              "&username=" + URLEncoder.encode(mPlayer.username) +
              "&reason=" + URLEncoder.encode(params[0]) +
              "&";
      Request request = new Request.Builder().url(url).header("User-Agent", "Mozilla/5.0 (Android)").get().build();
      Log.d(TAG, "Log error : " + url);
      try {
        Response response = httpClient.newCall(request).execute();
        if(response.isSuccessful()){
          return response.body().string();
        }else{
          response.body().close();
          Log.e(TAG, "Log error timeout.");
        }

      } catch (Exception e) {
        e.printStackTrace();
        Log.e(TAG, String.valueOf(e.getMessage()));
      }

      return  "";
    }

    @Override
    protected void onPostExecute(String rs) {
      Log.d(TAG, "Log Error: " + rs);
    }
  }


}
