/*
 * Offers gallery, camera and cancel buttons in a dialog and starts the matching system activity
 * from this fragment. When the result returns to onActivityResult, it is turned into a file Uri
 * for a JPEG written to the app cache. The dialog is then closed and the Uri is passed to the
 * listener. saveBitmap writes every such file and returns null on failure, which skips the
 * listener call.
 */
package com.cyverel.bus.passenger.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyverel.bus.passenger.R;

import org.hybridsquad.android.library.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 选择头像：从相册选择或拍照，选好后把图片的Uri交给HeadPickListener
 */
public class HeadPickDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;

    /**
     * Assigned only in show; while it is null, a picked Uri is not delivered.
     */
    private HeadPickListener mListener;

    public static void show(FragmentActivity activity, HeadPickListener listener) {
        HeadPickDialogFragment fragment = new HeadPickDialogFragment();
        fragment.mListener = listener;
        fragment.show(activity.getSupportFragmentManager(), "HeadPickDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_head_pick, container, false);
        view.findViewById(R.id.dialog_gallery).setOnClickListener(this);
        view.findViewById(R.id.dialog_camera).setOnClickListener(this);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the two picker buttons, dialog_cancel included, only closes the
        // dialog.
        switch (v.getId()) {
            case R.id.dialog_gallery:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Started from the fragment so that the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(pick, REQUEST_GALLERY);
                break;
            case R.id.dialog_camera:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
            default:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        // A cancelled or empty result leaves uri null, so the dialog closes without calling the
        // listener.
        if (resultCode == Activity.RESULT_OK && data != null) {
            uri = data.getData();
            if (uri == null && requestCode == REQUEST_CAMERA && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                // 相机只返回了缩略图：存成文件再交出它的Uri
                uri = saveBitmap((Bitmap) data.getExtras().get("data"));
            }
            // A file Uri, such as the one saveBitmap returns, is kept as it is; every other scheme
            // is decoded and saved again, so the listener only ever receives a file Uri.
            if (uri != null && !"file".equals(uri.getScheme())) {
                // 相册给的是content Uri，上传要的是文件：同样存成文件
                uri = saveBitmap(BitmapUtil.decodeUriAsBitmap(getActivity(), uri));
            }
        }
        // 选择完成（或放弃）后关闭对话框
        dismissAllowingStateLoss();
        if (uri != null && mListener != null) {
            mListener.onHeadPick(uri);
        }
    }

    private Uri saveBitmap(Bitmap bitmap) {
        // The millisecond timestamp gives each pick its own file name in the cache directory.
        File file = new File(getActivity().getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }

    public interface HeadPickListener {
        void onHeadPick(Uri headUri);
    }
}
