/*
 * Exercises the remark screen of a finished collection: voice clips recorded through Robolectric's
 * AudioRecord fed by Microphone, photos taken or picked by answering the app's intents, saving to
 * the local greenDAO tables, uploading with the task, the read-only view, the limit of three of
 * each, and a cancelled recording. The database rows are seeded directly (finishedCollection,
 * savedRemark) after the home screen has loaded, and the screens are then reached by taps as a
 * user would. Every recording starts an "Mp3Recorder" thread, and recorderDone waits for it to
 * end, both after each clip and in tearDown. The backend field lets the tests check the uploaded
 * rows and download the stored files.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.openTask;
import static com.evvetra.dianjian.activity.view.TaskScreens.openTaskHome;
import static com.evvetra.dianjian.activity.view.TaskScreens.row;
import static com.evvetra.dianjian.activity.view.TaskScreens.texts;
import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.greendao.AudioFileDB;
import com.evvetra.dianjian.greendao.AudioFileHelper;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.ixmero.wskbase.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A remark with voice clips and photos on a finished collection; the remark shown read-only. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
public class CollectRemarkActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        // Granted before any screen opens, so the record and photo buttons go straight to their
        // action without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // From here on the shadow AudioRecord reads its samples from Microphone, so a recording
        // holds a tone and takes real time.
        ShadowAudioRecord.setSource(new Microphone());
    }

    @After
    public void tearDown() throws Exception {
        // Lets any recorder thread from the test end before the server stops.
        recorderDone();
        backend.stop();
    }

    @Test
    public void aRemarkWithTwoClipsAndTwoPhotosIsSavedAndGoesUpWithTheTask() throws Exception {
        TaskHomeActivity tasks = openTaskHome(Session.login("admin01", "admin123"));
        // The collection is seeded after the task home has loaded; the point's history finds it
        // when it is opened later.
        long collectId = finishedCollection(TaskHomeActivityTest.localTask(101), 0);
        CollectRemarkActivity remark = openRemarkFromHistory(tasks);

        recordClip(remark);
        recordClip(remark);
        takePhoto(remark);
        // The camera picture is red and the gallery picture blue; both become rows in photoRV.
        pickPhoto(remark, jpeg("gallery.jpeg", Color.BLUE));
        until(() -> remark.<RecyclerView>findViewById(R.id.photoRV).getChildCount() == 2
                && remark.<RecyclerView>findViewById(R.id.mp3RV).getChildCount() == 2);
        ((EditText) remark.findViewById(R.id.reasonET)).setText("Bearing noise at drive end");
        remark.findViewById(R.id.rightLL).performClick();
        until(remark::isFinishing);

        // Read back from the local database, not from the screen.
        TaskCollectDB saved = TaskCollectHelper.get(collectId);
        assertEquals("Bearing noise at drive end", saved.getRemarks());
        List<byte[]> clips = new ArrayList<>();
        // audioPaths holds comma-separated AudioFileDB ids, in the same format savedRemark writes
        // through updateById.
        for (String id : saved.getAudioPaths().split(",")) {
            AudioFileDB clip = AudioFileHelper.getByID(Long.valueOf(id));
            assertTrue(clip.getDuration() >= 1);   // the seconds counted while it recorded
            byte[] mp3 = Files.readAllBytes(new File(clip.getFilePath()).toPath());
            assertEquals(0xFF, mp3[0] & 0xFF);        // an MPEG audio frame, as LAME writes it
            assertEquals(0xE0, mp3[1] & 0xE0);
            clips.add(mp3);
        }
        assertEquals(2, clips.size());
        // imagePaths uses the same comma-separated id format, one id per photo.
        assertEquals(2, saved.getImagePaths().split(",").length);

        tasks.findViewById(R.id.rightLL).performClick();   // the task's upload sends the files
        // The upload leaves one row in inspectionCollects for this collection.
        until(() -> backend.table("inspectionCollects").size() == 1);
        Map<String, Object> sent = backend.table("inspectionCollects").get(0);
        // The bytes the server returns for each recording id match the local MP3 files in order:
        // recording1 is the first clip recorded.
        assertArrayEquals(clips.get(0), served(sent.get("recording1FileId")));
        assertArrayEquals(clips.get(1), served(sent.get("recording2FileId")));
        assertEquals(0xD8, served(sent.get("img2FileId"))[1] & 0xFF);   // a JPEG
    }

    @Test
    public void theSavedRemarkIsShownReadOnlyAndItsClipPlays() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        home.findViewById(R.id.rb3).performClick();
        Screens.idle(500);
        // The finished-task list is reached from the Manage tab, as a user would reach it.
        Screens.visible(home, R.id.taskFinishCL).performClick();
        TaskFinishHomeActivity finished = (TaskFinishHomeActivity) Screens.next();
        until(() -> !texts(finished, R.id.typeHintTV).isEmpty());
        TaskInfoDB task = TaskHomeActivityTest.localTask(102);
        // Seeded once the finished list has shown its rows; the device list and history read the
        // local rows when they open.
        long collectId = finishedCollection(task, 0);
        // One clip and one photo; the returned path is the clip played below.
        String clip = savedRemark(collectId, "Guard rattles", 1, 1);

        row(finished, R.id.typeHintTV, "Weekly fan check", R.id.taskItemLL).performClick();
        TaskFinishDeviceListActivity devices = (TaskFinishDeviceListActivity) Screens.next();
        until(() -> !texts(devices, R.id.equipnameTV).isEmpty());
        clickPoint(devices, "Fan bearing");
        TaskFinishHistoryActivity history = (TaskFinishHistoryActivity) Screens.next();
        Activity info = openHistoryRow(history);
        info.findViewById(R.id.remarkTV).performClick();
        FinishCollectRemarkActivity remark = (FinishCollectRemarkActivity) Screens.next();
        EditText text = remark.findViewById(R.id.reasonET);
        // The clip row, the photo row and the text load separately, so all three are polled
        // together.
        until(() -> remark.<RecyclerView>findViewById(R.id.mp3RV).getChildCount() == 1
                && remark.<RecyclerView>findViewById(R.id.photoRV).getChildCount() == 1 && "Guard rattles".equals(text.getText().toString()));
        // Read-only mode: the text is disabled, and the record, photo and save controls are all
        // hidden.
        assertFalse(text.isEnabled());
        assertEquals(View.GONE, remark.findViewById(R.id.soundRecordIV).getVisibility());
        assertEquals(View.GONE, remark.findViewById(R.id.photoIV).getVisibility());
        assertEquals(View.GONE, remark.findViewById(R.id.rightLL).getVisibility());

        // The platform's player stand-in knows the clip's length from its size (32 kbit/s).
        int millis = (int) (new File(clip).length() * 8 / 32);
        // At 32 kbit/s, i.e. 32 bits per millisecond, a 4000-byte clip gives 4000 * 8 / 32 = 1000
        // ms; the info is registered under the clip's data source so the shadow player can prepare
        // it with that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(millis, 0));
        View row = remark.<RecyclerView>findViewById(R.id.mp3RV).getChildAt(0);
        row.findViewById(R.id.playIV).performClick();
        until(() -> remark.mediaPlayer.isPlaying());
        // The seek bar in the playing row appears only once playback runs.
        until(() -> firstClip(remark).findViewById(R.id.processSB).getVisibility() == View.VISIBLE);
        assertEquals(millis, remark.mediaPlayer.getDuration());
    }

    @Test
    public void pastThreeClipsOrPhotosIsRefusedAndThePreviewDeletesAPhoto() throws Exception {
        TaskHomeActivity tasks = openTaskHome(Session.login("admin01", "admin123"));
        long collectId = finishedCollection(TaskHomeActivityTest.localTask(101), 0);
        // Three clips and three photos fill the remark to its limit.
        savedRemark(collectId, "Three of each", 3, 3);
        AudioFileDB unsaved = new AudioFileDB();   // recorded, but the remark was left without saving
        unsaved.setFilePath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "left.mp3").getPath());
        unsaved.setLinkId(collectId);
        // Linked to the collection the same way as the saved clips, so the screen sees it among
        // the collection's clips.
        unsaved.setLinkType(1);
        long unsavedId = AudioFileHelper.add(unsaved);
        CollectRemarkActivity remark = openRemarkFromHistory(tasks);
        until(() -> remark.<RecyclerView>findViewById(R.id.photoRV).getChildCount() == 3
                && remark.<RecyclerView>findViewById(R.id.mp3RV).getChildCount() == 3);
        // The screen deletes, on opening, the clip row that the saved remark does not list, and
        // shows only the three saved clips.
        assertNull(AudioFileHelper.getByID(unsavedId));

        remark.findViewById(R.id.soundRecordIV).performClick();
        assertEquals(remark.getString(R.string.record_limit_hint), ShadowToast.getTextOfLatestToast());
        remark.findViewById(R.id.photoIV).performClick();
        assertEquals(remark.getString(R.string.image_limit_hint), ShadowToast.getTextOfLatestToast());
        // At the limit, the photo button shows the toast and opens no picker popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // Taken before the delete so its row and file can be checked afterwards.
        ImageFileDB first = ImageFileHelper.getByLinkId(collectId, 1).get(0);
        remark.<RecyclerView>findViewById(R.id.photoRV).getChildAt(0).performClick();
        ImageDialog preview = (ImageDialog) ShadowDialog.getLatestDialog();
        preview.findViewById(R.id.cancelB).performClick();   // delete, then confirm
        ShadowDialog.getLatestDialog().findViewById(com.ixmero.wskbase.R.id.rightB).performClick();
        until(() -> remark.<RecyclerView>findViewById(R.id.photoRV).getChildCount() == 2);
        assertNull(ImageFileHelper.getByID(first.getId()));
        // Both the database row and the picture file are gone.
        assertFalse(new File(first.getFilePath()).exists());

        remark.findViewById(R.id.photoIV).performClick();   // room for a photo again: the picker opens
        // With two photos left, the photo button opens the picker popup again.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aClipSlidAwayWhileRecordingLeavesNoRowAndNoFile() throws Exception {
        TaskHomeActivity tasks = openTaskHome(Session.login("admin01", "admin123"));
        long collectId = finishedCollection(TaskHomeActivityTest.localTask(101), 0);
        CollectRemarkActivity remark = openRemarkFromHistory(tasks);
        remark.findViewById(R.id.soundRecordIV).performClick();
        Screens.idle(100);
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.iv_bg);
        // Pressed at y = 100 and moved to y = 40, a 60-pixel slide up before release; the test
        // expects this to cancel the clip.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        // Lets the recorder start and run for half a second before the slide.
        Thread.sleep(500);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 10, 40, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 10, 40, 0));
        // The recorder thread must end before the checks, since it works on the clip's file until
        // it stops.
        recorderDone();
        Screens.idle(500);
        assertTrue(AudioFileHelper.getByLinkId(collectId).isEmpty());
        File[] files = remark.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC).listFiles();
        // listFiles returns null when the music directory does not exist, which counts as zero
        // files.
        assertEquals(0, files == null ? 0 : files.length);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // --- the way to the screens, as a user takes it ---

    /** The task's first point (its QR tag scanned), its collection, the history, the record, its remark. */
    private static CollectRemarkActivity openRemarkFromHistory(TaskHomeActivity tasks) throws Exception {
        TaskListActivity list = openTask(tasks, "Pump house morning round");
        clickPoint(list, "Motor drive end");
        // Tapping the point starts the scanner for a result; it is answered as a successful scan
        // carrying the tag text.
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(com.ixmero.wskbase.ZxingCodeActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "QR-P101"));
        TaskCollectActivity collect = (TaskCollectActivity) Screens.next();
        collect.findViewById(R.id.historyTV).performClick();
        TaskHistoryActivity history = (TaskHistoryActivity) Screens.next();
        Activity info = openHistoryRow(history);
        info.findViewById(R.id.remarkTV).performClick();
        return (CollectRemarkActivity) Screens.next();
    }

    private static Activity openHistoryRow(Activity history) throws InterruptedException {
        // The history rows sit in a RecyclerView whose id is mp3RV; the test waits for at least
        // one row and opens the first.
        RecyclerView rows = history.findViewById(R.id.mp3RV);
        until(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        return Screens.next();
    }

    /** Opens the first device's points and taps the named one. */
    private static void clickPoint(Activity list, String point) {
        ExpandableListView devices = list.findViewById(R.id.taskELV);
        // The group is expanded so the point rows exist as views before the row is looked up by
        // its text.
        devices.expandGroup(0);
        Screens.idle(300);
        row(list, R.id.deviceNameTV, point, R.id.itemCL).performClick();
        Screens.idle(300);
    }

    /** Holds the record button a little over a second, then lets go; waits for the clip's row. */
    private static void recordClip(CollectRemarkActivity remark) throws Exception {
        // The remark screen's collection id is kept under "collectId" in AppManager; the clip
        // count before recording lets the wait below expect exactly one more.
        int clips = AudioFileHelper.getByLinkId((Long) AppManager.getValue("collectId")).size();
        remark.findViewById(R.id.soundRecordIV).performClick();
        Screens.idle(100);
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.iv_bg);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // 13 rounds of a 100 ms sleep plus 100 ms of looper time give at least 1.3 s of wall time,
        // during which Microphone feeds samples at real rate; the release event's 1300 ms matches.
        for (int i = 0; i < 13; i++) {
            Thread.sleep(100);
            Screens.idle(100);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(0, 1300, MotionEvent.ACTION_UP, 10, 10, 0));
        until(() -> AudioFileHelper.getByLinkId((Long) AppManager.getValue("collectId")).size() == clips + 1);
        // The clip's row is written before the recorder thread has finished, so the thread is
        // awaited before the list row is checked.
        recorderDone();
        until(() -> remark.<RecyclerView>findViewById(R.id.mp3RV).getChildCount() == clips + 1);
    }

    /** The recording loop sees the end within its one-second tick; then the recorder closes the file and the encoder. */
    private static void recorderDone() throws InterruptedException {
        // Polls every live thread's name until none is called "Mp3Recorder".
        until(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "Mp3Recorder".equals(t.getName())));
    }

    /** The picker's camera button; the camera writes its picture to the file provider's address it was given. */
    private static void takePhoto(CollectRemarkActivity remark) throws Exception {
        remark.findViewById(R.id.photoIV).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photoB).performClick();
        Intent camera = shadowOf(remark).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app passes a content Uri from its file provider as the camera's output; the JPEG is
        // written there through the content resolver.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (OutputStream out = remark.getContentResolver().openOutputStream(output)) {
            picture(Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, because the picture already sits at the output address.
        shadowOf(remark).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The picker's gallery button, answered with the picture the user chose. */
    private static void pickPhoto(CollectRemarkActivity remark, File picture) {
        remark.findViewById(R.id.photoIV).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fromPhoneB).performClick();
        Intent gallery = shadowOf(remark).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery answer is a file Uri pointing at the chosen JPEG.
        shadowOf(remark).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static View firstClip(Activity remark) {
        return remark.<RecyclerView>findViewById(R.id.mp3RV).getChildAt(0);
    }

    // --- data as the collection and the remark screen write it ---

    /** The rows a finished collection leaves on the first device's point of the task. */
    private static long finishedCollection(TaskInfoDB task, int point) {
        EquipmentInfoDB equipment = task.getEquipmentList().get(0);
        TaskCollectDB collect = new TaskCollectDB();
        collect.setTaskId(task.getId());
        collect.setEquipId(equipment.getId());
        // The point index chooses which of the equipment's mappings the collection belongs to.
        collect.setMappingId(equipment.getMappingList().get(point).getId());
        collect.setCollectMode(equipment.getCollectMode());
        collect.setInstallMode(1);
        collect.setSensorId(24001);
        collect.setSensorType("VB24H");
        collect.setMac("AA:BB:CC:DD:EE:01");
        collect.setCreateTime(System.currentTimeMillis());
        collect.setUpdateTime(System.currentTimeMillis());
        Long id = TaskCollectHelper.insert(collect);
        TaskCollectValueHelper.insert(id, new SensorData());
        TaskCollectHelper.updateNeedCloudById(id, 0);
        return id;
    }

    /** A remark saved earlier with its clips (encoded by the app's own MP3 encoder) and photos; the first clip's path. */
    private static String savedRemark(long collectId, String text, int clips, int photos) throws Exception {
        List<String> audioIds = new ArrayList<>();
        List<String> imageIds = new ArrayList<>();
        String first = null;
        for (int i = 0; i < clips; i++) {
            File mp3 = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip" + i + ".mp3");
            encodeTone(mp3);
            AudioFileDB clip = new AudioFileDB();
            clip.setFilePath(mp3.getPath());
            clip.setDuration(1);
            clip.setLinkId(collectId);
            clip.setLinkType(1);
            clip.setCreateTime(System.currentTimeMillis());
            audioIds.add(String.valueOf(AudioFileHelper.add(clip)));
            if (first == null) first = mp3.getPath();
        }
        for (int i = 0; i < photos; i++) {
            ImageFileDB image = new ImageFileDB();
            image.setFilePath(jpeg("photo" + i + ".jpeg", Color.GREEN).getPath());
            image.setLinkId(collectId);
            image.setLinkType(1);
            image.setCreateTime(System.currentTimeMillis());
            imageIds.add(String.valueOf(ImageFileHelper.add(image)));
        }
        // Stores the text with the image ids and audio ids joined by commas, the format the first
        // test splits.
        TaskCollectHelper.updateById(collectId, text, String.join(",", imageIds), String.join(",", audioIds));
        return first;
    }

    /** One second of the microphone's tone through the app's encoder. */
    private static void encodeTone(File mp3) throws Exception {
        // 44100 samples at 44100 Hz make one second.
        short[] pcm = new short[44100];
        Microphone.tone(pcm, 0, pcm.length, 0);
        // Uses LAME's usual worst-case output size, 1.25 bytes per sample plus 7200: for 44100
        // samples, 7200 + 55125 = 62325 bytes.
        byte[] out = new byte[(int) (7200 + pcm.length * 1.25)];
        com.evvetra.dianjian.Mp3Encoder.init(44100, 1, 44100, 32, 7);
        try (FileOutputStream file = new FileOutputStream(mp3)) {
            // encode returns the number of bytes it produced, and only that many are written;
            // flush then adds the encoder's remaining frames.
            file.write(out, 0, com.evvetra.dianjian.Mp3Encoder.encode(pcm, pcm, pcm.length, out));
            file.write(out, 0, com.evvetra.dianjian.Mp3Encoder.flush(out));
        } finally {
            // Closed in finally so the encoder is released even if a write fails.
            com.evvetra.dianjian.Mp3Encoder.close();
        }
    }

    private static Bitmap picture(int color) {
        // A small 64x48 bitmap in one solid colour, enough to produce a valid JPEG.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static File jpeg(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private byte[] served(Object fileId) throws Exception {
        // The file row's fileUrl is a path relative to the server's base URL, and the bytes are
        // fetched over HTTP from there.
        Object url = backend.find("files", "id", fileId).get("fileUrl");
        try (InputStream in = new URL(backend.getBaseUrl() + "/" + url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Robolectric's microphone input: a 440 Hz tone, delivered at the rate a microphone gives it. */
    static class Microphone implements ShadowAudioRecord.AudioRecordSource {
        private long sample;

        /**
         * Starting from the running sample index keeps the sine's phase continuous across reads;
         * an amplitude of 8000 stays well inside the short range.
         */
        static void tone(short[] pcm, int offset, int count, long from) {
            for (int i = 0; i < count; i++) {
                // For example, at sample 100 the value is 8000 * sin(2π * 440 * 100 / 44100).
                pcm[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (from + i) / 44100.0));
            }
        }

        @Override
        public int readInShortArray(short[] pcm, int offset, int count, boolean isBlocking) {
            tone(pcm, offset, count, sample);
            sample += count;
            try {
                // Sleeps count / 44100 seconds, so 4410 samples take 100 ms, and recordings last
                // as long in real time as their audio.
                Thread.sleep(count * 1000L / 44100);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the samples already produced are still
                // returned.
                Thread.currentThread().interrupt();
            }
            return count;
        }
    }
}
