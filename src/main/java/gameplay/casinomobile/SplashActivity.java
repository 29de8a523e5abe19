/*
 * Runs the launch sequence. It prepares file storage, shows the installed version name, and
 * decrypts a bundled Base64 properties file into Configuration. It then starts a background check
 * that fetches an XML settings document and copies each matching "item" element into a public
 * static Configuration field by reflection. If the VERSION setting parses to a version code higher
 * than the installed one, an upgrade dialog offers to download the APK behind a progress bar and
 * hand it to the package installer. Otherwise, or if the user declines, the activity finishes and
 * opens LoginActivity. packageInfo is shared state: displayVersionName sets it, and loadConfigs
 * and the version check read it.
 */
package gameplay.casinomobile;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import gameplay.casinomobile.controls.UpgradeDialog;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.VersionInfo;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Crypto;
import gameplay.casinomobile.utils.FileManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    UpgradeDialog upgradeDialog;
    ProgressDialog progressDialog;
    /**
     * Set by displayVersionName; it stays null if the package lookup failed, so CheckVersionTask
     * looks it up again before comparing version codes.
     */
    PackageInfo packageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // FileManager has to be ready before loadConfigs, which reads the config file through it.
        FileManager.initialize(this);
        // Runs before loadConfigs because loadConfigs logs packageInfo's version code and name.
        displayVersionName();

        loadConfigs();
        SoundManager.initialize(getApplicationContext());
        // Makes the hardware volume keys adjust the music stream, which SoundManager plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private void displayVersionName() {
        try {
            packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            ((TextView)findViewById(R.id.version_name)).setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void loadConfigs() {
        try {
            // The stored file goes through three steps in order: Base64 text, then encrypted
            // bytes, then plain properties text. Each step feeds the next, so the order cannot
            // change.
            byte[] encoded = FileManager.getInstance().allBytes("config.properties");
            byte[] conf = Base64.decode(encoded, Base64.DEFAULT);
            byte[] plain = Crypto.decrypt(conf);
            Properties props = new Properties();
            props.load(new ByteArrayInputStream(plain));
            // Configuration must be filled before the version task starts, because that task reads
            // VERSION_SERVICE from it.
            Configuration.initialize(props);

            Log.d("Version", "code : " + packageInfo.versionCode + " - version : " + packageInfo.versionName);
            new CheckVersionTask().execute();
        } catch (Exception e) {
            showAlert(getString(R.string.load_config_failed));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Connectivity changes are ignored on this screen.
     */
    @Override
    public void networkAvailable(NetworkInfo info) {
    }

    @Override
    public void networkDisable() {
    }

    private void upgrade(final VersionInfo versionInfo) {
        // Confirming starts the download. Cancelling skips the upgrade and continues to login.
        upgradeDialog = UpgradeDialog.newInstance(versionInfo, new UpgradeDialog.Callback() {
            @Override
            public void upgrade(DialogInterface dialog, int id) {
                progress(versionInfo);
            }

            @Override
            public void cancel(DialogInterface dialog, int id) {
                toLogin();
            }
        });
        upgradeDialog.show(getSupportFragmentManager(), "upgrade dialog");
    }

    private void progress(VersionInfo versionInfo) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.downloading));
        // The dialog cannot be dismissed by the user, so it stays up until
        // DownloadTask.onPostExecute dismisses it. A maximum of 100 matches the percentage that
        // DownloadTask publishes.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.show();

        String file = Configuration.APK_NAME;
        // The version name is inserted before the extension. For example, APK_NAME "app.apk" with
        // versionName "2.1" becomes "app-2.1.apk". Every ".apk" in the name is replaced.
        if (versionInfo.versionName != null) {
            file = file.replace(".apk", "-" + versionInfo.versionName + ".apk");
        }
        Log.d(TAG, "Downloading : " + Configuration.STATIC_RESOURCES_ROOT + file);
        new DownloadTask().execute(Configuration.STATIC_RESOURCES_ROOT + file);
    }

    private void install(String path) {
        // Opens the downloaded file with the package-archive MIME type, so the system installer
        // handles it. FLAG_ACTIVITY_NEW_TASK starts the installer as its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void toLogin() {
        // Finishing first removes the splash from the back stack, so Back from login does not
        // return here.
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Applies one settings element to the public static Configuration field named by its "name"
     * attribute, converting the text content according to "type". Items run in document order, so
     * a later matching item for the same name overwrites an earlier one.
     */
    private void parseSetting(Node node) {
        String name = getNodeAttribute(node, "name");
        String lang = getNodeAttribute(node, "lang");
        String operator = getNodeAttribute(node, "operator");
        String type = getNodeAttribute(node, "type");
        String value = node.getTextContent();

        String language = getString(R.string.language);

        // Missing attributes default to matching every language and operator, with a string value.
        lang = (lang == null) ? "all" : lang;
        operator = (operator == null) ? "all" : operator;
        type = (type == null) ? "string" : type;

        Log.d("CONFIG", name + " : " + " - " + value + " - " + lang + " - " + language + " - " + type);

        try {
            // getField only finds public fields. An unknown name throws NoSuchFieldException, and
            // the item is skipped.
            Field field = Configuration.class.getField(name);

            try {
                Boolean setValue = false;

                // An item applies when each of lang and operator is either "all" or equal to the
                // device value. For example, lang "en" with no operator applies only when
                // R.string.language is "en". lang "fr" is skipped on an "en" device.
                if (lang.equals("all") && operator.equals("all")) {
                    setValue = true;
                } else if (lang.equals(language) && operator.equals(Configuration.OPERATOR)) {
                    setValue = true;
                } else if (lang.equals(language) && operator.equals("all") ||
                        lang.equals("all") && operator.equals(Configuration.OPERATOR)) {
                    // one of two match, but not both
                    setValue = true;
                }

                if (setValue) {
                    if (type.equals("boolean")) {
                        // Boolean.valueOf yields true only for "true", ignoring case. Any other
                        // text sets false.
                        field.set(null, Boolean.valueOf(value));
                    } else if (type.equals("int")) {
                        field.set(null, Integer.parseInt(value));
                    } else if (type.equals("float")) {
                        field.set(null, Float.parseFloat(value));
                    } else {
                        field.set(null, value);
                    }
                    Log.d("CONFIG", " set value : " + name + " - " + value);
                }
            } catch (IllegalAccessException | NumberFormatException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the attribute's text, or null when the element has no attribute of that name.
     */
    private String getNodeAttribute(Node node, String name) {
        return (node.getAttributes().getNamedItem(name) != null) ?
                node.getAttributes().getNamedItem(name).getNodeValue() : null;
    }

    /**
     * Streams the APK at the given URL into Configuration's temporary file while reporting
     * progress. It returns the file's absolute path, or null when the response is not successful,
     * no temporary file is available, or any exception occurs.
     */
    class DownloadTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... urls) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(urls[0])
                    .header("User-Agent", "Mozilla/5.0 (Android)")
                    .build();

            try {
                Response response = client.newCall(request).execute();
                // A not-found or server error page is no package: nothing is written or installed.
                if (!response.isSuccessful()) {
                    response.body().close();
                    return null;
                }
                InputStream inputStream = response.body().byteStream();
                long contentLength = response.body().contentLength();
                // An unknown or zero length falls back to 10,000,000 bytes. For example, 2,500,000
                // bytes read then shows 25%.
                if (contentLength <= 0) {
                    contentLength = 10000000;
                }

                // This file may be null, in which case the download returns null without writing
                // anything.
                File file = Configuration.temporaryFile(SplashActivity.this);
                if (file != null) {
                    FileOutputStream fileOutput = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int bufferLength;
                    long total = 0;

                    while ((bufferLength = inputStream.read(buffer)) != -1) {
                        total += bufferLength;
                        // publishing the progress....
                        fileOutput.write(buffer, 0, bufferLength);
                        // Publishes two values: percent done and kilobytes read. For example,
                        // total 512,000 of 1,024,000 bytes gives 50 and 512. Percent can pass 100
                        // when the fallback length is smaller than the real size.
                        publishProgress((int)((double)total / contentLength * 100), (int)(total / 1000.0));
                    }
                    fileOutput.close();
                    inputStream.close();
                    return file.getAbsolutePath();
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, String.format("Download file failed, %s", e.getMessage()));
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(final Integer... values) {
            // Runs on the UI thread. values[0] is the percentage and values[1] the kilobyte count
            // from doInBackground.
            progressDialog.setProgress(values[0]);
            progressDialog.setMessage(getString(R.string.downloading) + " " + values[1] + "kb");
        }

        @Override
        protected void onPostExecute(final String path) {
            // Dismisses the dialog whether or not the download worked, because the dialog itself
            // cannot be cancelled.
            progressDialog.dismiss();

            if (path != null) {
                // Install downloaded file
                install(path);
            } else {
                showAlert(getString(R.string.download_failed));
            }
        }
    }

    /**
     * Downloads the settings document, applies it to Configuration, and returns the VersionInfo
     * parsed from Configuration.VERSION. It returns null when the request fails, VERSION is unset,
     * or any parse error occurs.
     */
    class CheckVersionTask extends AsyncTask<Void, Void, VersionInfo> {

        @Override
        protected VersionInfo doInBackground(Void... voids) {
            OkHttpClient client = new OkHttpClient();
            // A 5-second connect timeout keeps an unreachable server from holding the splash
            // screen indefinitely.
            client.setConnectTimeout(5, TimeUnit.SECONDS);
            Request request = new Request.Builder()
                    .url(Configuration.VERSION_SERVICE)
                    .header("User-Agent", "Mozilla/5.0 (Android)")
                    .get()
                    .build();
            try {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(response.body().bytes());

                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    // do not expand entities from the remote document
                    dbf.setExpandEntityReferences(false);
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    Document doc = db.parse(stream);
                    // normalize merges adjacent text nodes, so getTextContent in parseSetting sees
                    // each value as one string.
                    doc.getDocumentElement().normalize();

                    // Matches "item" elements at any depth, in document order.
                    NodeList nodeList = doc.getElementsByTagName("item");

                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Node node = nodeList.item(i);
                        parseSetting(node);
                    }

                    // VERSION is null unless the document set it or it already had a value. In
                    // that case the task returns null and the app goes straight to login.
                    if (Configuration.VERSION != null) {
                        Log.d(TAG, "Version : " + Configuration.VERSION);
                        ObjectMapper mapper = new ObjectMapper();
                        // Unknown JSON properties are ignored, so the server can add fields
                        // without breaking VersionInfo parsing.
                        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        return mapper.readValue(Configuration.VERSION, VersionInfo.class);
                    }
                } else {
                    response.body().close();
                    Log.e(TAG, "Check version timeout.");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(VersionInfo version) {
            boolean needsUpgrade = false;
            if (version != null) {
                try {
                    // Repeats the lookup because displayVersionName may have failed and left
                    // packageInfo null.
                    if (packageInfo == null) {
                        packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    }
                    // The upgrade is offered only for a strictly higher version code. An equal or
                    // lower code, a null version, or a failed lookup all continue to login.
                    needsUpgrade = version.version > packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            if (needsUpgrade) {
                upgrade(version);
            } else {
                toLogin();
            }
        }
    }
}
