package com.briradex.xunyan.activity.androiddesign.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.ImageCropActivity;
import com.briradex.xunyan.activity.ImageGridActivity;
import com.briradex.xunyan.activity.PhotographActivity;
import com.briradex.xunyan.activity.UserDetailActivity;
import com.briradex.xunyan.customview.CameraSurfaceView;
import com.briradex.xunyan.method.UserMethod;
import com.szh.tantanphoto.dragalbum.AlbumView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberEditActivityTest {

    /**
     * A new user's photos (the second taken with the app's own camera, and kept when the avatar is
     * replaced), nickname, signature (an empty one is refused) and birthday are saved and shown on
     * the profile page it was opened from.
     */
    @Test
    @Config(shadows = PhoneCamera.class)
    public void editedNicknameAndSignatureShowOnProfile() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000201");
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn_news).performClick();
        int uid = MyApplicaiton.get().getUserID();
        assertTrue(AppRun.idleUntil(() -> UserMethod.getUser().getUid() == uid, 20000));

        Intent show = new Intent().putExtra(MyApplicaiton.get().getString(R.string.uid), uid);
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, show).setup().get();
        List<String> texts = new ArrayList<>();
        assertTrue(AppRun.idleUntil(() -> {
            texts.clear();
            AppRun.visibleTexts(detail.getWindow().getDecorView(), texts);
            return texts.contains("编辑");
        }, 20000));
        detail.findViewById(R.id.tv_chat_by_gift).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        MemberEditActivity member = Robolectric.buildActivity(MemberEditActivity.class, open).setup().get();
        AppRun.addPhoto(member, 0);
        // the next slot's photo is taken with the app's own camera, from the picture grid's 拍照 tile
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(MyApplicaiton.get()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        AppRun.squares(60, 200).compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        PhoneCamera.picture = jpeg.toByteArray();
        AlbumView album = member.findViewById(R.id.albumView);
        album.getChildAt(1).performClick();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, shadowOf(member).getNextStartedActivity()).setup().get();
        RecyclerView tiles = grid.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> {
            tiles.measure(0, 0);
            tiles.layout(0, 0, 720, 4000);
            return tiles.getChildCount() > 0;
        }, 20000));
        tiles.getChildAt(0).performClick();
        PhotographActivity camera = Robolectric.buildActivity(PhotographActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        CameraSurfaceView surface = camera.findViewById(R.id.mySurfaceView);
        surface.surfaceCreated(surface.getHolder());
        camera.findViewById(R.id.btn_confirm).performClick();
        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        ImageCropActivity cropped = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        cropped.findViewById(R.id.tv_right).performClick();
        assertTrue(AppRun.idleUntil(() -> album.getImages().get(1).url != null, 20000));
        // the crop's result closes the camera, and the camera's closes the grid, back to the edit screen
        shadowOf(camera).receiveResult(crop, shadowOf(cropped).getResultCode(), null);
        shadowOf(grid).receiveResult(new Intent(grid, PhotographActivity.class), shadowOf(camera).getResultCode(), null);
        assertTrue(camera.isFinishing() && grid.isFinishing());
        // a new avatar keeps the photo beside it: that slot still opens the photo's menu, not the picture grid
        String avatar = album.getImages().get(0).path;
        AppRun.addPhoto(member, 0);
        assertTrue(AppRun.idleUntil(() -> !avatar.equals(album.getImages().get(0).path), 20000));
        while (shadowOf(member).getNextStartedActivity() != null) ; // the screens opened so far
        album.getChildAt(1).performClick();
        assertNull(shadowOf(member).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        edit(member, 0, "小红");
        edit(member, 4, "今天也要开心");
        AppRun.saveBirthday(member, 1995, 2, 7);

        // the profile page beneath refreshes with the saved data
        assertTrue(AppRun.idleUntil(() -> {
            texts.clear();
            AppRun.visibleTexts(detail.getWindow().getDecorView(), texts);
            return texts.contains("小红") && texts.contains("今天也要开心") && texts.contains("星    座：双鱼座");
        }, 20000));
    }

    /** The phone's camera: the shutter hands the JPEG callback the picture it took. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        static byte[] picture;
        @RealObject
        Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(picture, camera);
        }
    }

    /** Taps a field row, types the value in the edit screen and brings it back. */
    private static void edit(MemberEditActivity member, int row, String value) {
        ListView list = member.findViewById(R.id.listView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        list.getChildAt(row).performClick();
        Intent open = shadowOf(member).getNextStartedActivityForResult().intent;
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, open).setup().get();
        EditText content = edit.findViewById(R.id.et_content);
        content.setText("");
        edit.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.toastTexts().contains("未输入"));
        content.setText(value);
        edit.findViewById(R.id.btn_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(member).receiveResult(open, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    }
}
