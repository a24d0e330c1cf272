/*
 * Collects photos for an already registered complaint and uploads them. A button checks camera and
 * storage permissions through Dexter before opening the camera with EasyImage. Each captured image
 * comes back through onActivityResult, is downsampled and Base64-encoded, and is appended to two
 * parallel lists that feed a three-column thumbnail grid and the upload. Submitting sends the
 * Base64 list, the complaint id from the arguments and the stored citizen id through Retrofit. The
 * server's message is then shown in a dialog whose OK button, like the skip button, starts
 * UserMainActivity and finishes the current activity.
 */
package com.zenraria.ranchi.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.UserMainActivity;
import com.zenraria.ranchi.adaptor.ImageAddAdapter;
import com.zenraria.ranchi.responsebean.ConsumerComplaintImageRequestBean;
import com.zenraria.ranchi.responsebean.ConsumerComplaintImageResponseBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.BitmapUtils;
import com.zenraria.ranchi.utils.UserPreference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsumerComplaintFormImage extends Fragment {
    /**
     * Passed to EasyImage as the request type and checked again in onImagePicked, so only images
     * from this request are added.
     */
    private int REQUEST_CAMERA = 0;
    /**
     * Holds file paths for the thumbnails, while image_base64_list holds the Base64 payloads for
     * upload. Both grow together, so the same index refers to the same photo.
     */
    ArrayList<String> image_array_list = new ArrayList<>();
    ArrayList<String> image_base64_list = new ArrayList<>();
    TextView btn_click_image, btn_click_image_submit, btn_skip;
    /**
     * Read from the complain_id argument. While it is null the submit button does nothing.
     */
    String compliant_id;
    RecyclerView mRecyclerView;
    GridLayoutManager mLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consumer_complaint__image_form_layout, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // Three thumbnails per row.
        mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        btn_click_image = (TextView) view.findViewById(R.id.btn_click_image);
        btn_click_image_submit = (TextView) view.findViewById(R.id.btn_click_image_submit);
        btn_skip = (TextView) view.findViewById(R.id.btn_skip);
        if (getArguments() != null) {
            compliant_id = getArguments().getString("complain_id");
        }
        // Swallows clicks so they don't reach views underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btn_click_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recallCamera(REQUEST_CAMERA);
            }
        });
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping uploads nothing. It starts a fresh UserMainActivity and finishes the
                // host activity, so pressing back does not return to this form.
                startActivity(new Intent(getActivity(), UserMainActivity.class));
                getActivity().finish();
            }
        });
        btn_click_image_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing id gives no message at all. With an id, an empty list shows a Snackbar
                // and a non-empty list is uploaded.
                if (compliant_id != null) {
                    if (image_base64_list.size() <= 0) {
                        showTost(view, "Please Add image befor submit");
                    } else {
                        ConsumerComplaintImageRequestBean consumerComplaintImageRequestBean = new ConsumerComplaintImageRequestBean();
                        consumerComplaintImageRequestBean.setCitizen_id(UserPreference.getConsumerPreference(getActivity()).getId());
                        consumerComplaintImageRequestBean.setComplain_id(compliant_id);
                        // The whole list goes in one request, so every photo taken so far is sent
                        // together.
                        consumerComplaintImageRequestBean.setComplain_image(image_base64_list);
                        submitCompliantImage(consumerComplaintImageRequestBean);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Shows a progress dialog before enqueueing and dismisses it in both callbacks, whether or not
     * a body arrived.
     */
    public void submitCompliantImage(ConsumerComplaintImageRequestBean consumerComplaintImageRequestBean) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.show();
        ApiInterface apiService =
                ApiClient.getClient1().create(ApiInterface.class);

        Call<ConsumerComplaintImageResponseBean> call = apiService.consumerRegisterComplaintImage(consumerComplaintImageRequestBean);
        call.enqueue(new Callback<ConsumerComplaintImageResponseBean>() {
            @Override
            public void onResponse(Call<ConsumerComplaintImageResponseBean> call, Response<ConsumerComplaintImageResponseBean> response) {

                ConsumerComplaintImageResponseBean imageResponseBean = response.body();


                // A null body, which Retrofit gives for a non-success HTTP code, shows nothing
                // apart from dismissing the progress dialog.
                if (imageResponseBean != null) {

                    // Success (error "0") and any other code take the same path: the server's msg
                    // goes to showAlertDialog, whose OK leaves this screen either way.
                    if (imageResponseBean.getError().trim().equalsIgnoreCase("0")) {
                        showAlertDialog(imageResponseBean.getMsg());

                    } else {
                        showAlertDialog(imageResponseBean.getMsg());
                    }
                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ConsumerComplaintImageResponseBean> call, Throwable e) {
                // Network or conversion failures show the exception message in a Toast and keep
                // the user on this screen with the photos still listed.
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    // Asks again until all permissions are granted, unless one was permanently denied
    private void recallCamera(final int request_param) {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Three permissions are requested, so fewer than three grants means at
                        // least one was denied.
                        if (report.getGrantedPermissionResponses().size() < 3) {

                            // One permanent denial is enough to stop re-asking, because the system
                            // no longer shows the prompt for that permission.
                            boolean permanentDenied = false;
                            for (PermissionDeniedResponse deniedResponse:
                                    report.getDeniedPermissionResponses()) {
                                if (deniedResponse.isPermanentlyDenied()) {
                                    permanentDenied = true;
                                    break;
                                }
                            }

                            if (permanentDenied) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Permissions Required")
                                        .setMessage("You have forcefully denied some of the required permissions " +
                                                "for this action. Please open settings, go to permissions and allow them.")
                                        .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Opens this app's own details page in system
                                                // settings, chosen by the package URI, where the
                                                // user can grant the permissions by hand.
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                        Uri.fromParts("package", getActivity().getPackageName(), null));
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .setCancelable(false)
                                        .create()
                                        .show();
                            } else {
                                recallCamera(request_param);
                            }
                        } else {
                            // With all three granted, request_param becomes the type that
                            // EasyImage reports back in onImagePicked.
                            EasyImage.openCamera(ConsumerComplaintFormImage.this, request_param);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing any rationale of
                        // its own.
                        token.continuePermissionRequest();
                    }
                }).check();

    }


    /**
     * Sets the header from the title argument. This screen does not restore a header in onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((UserMainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }


    /**
     * The dialog can't be cancelled, so the only way out is OK, which replaces the activity with
     * UserMainActivity.
     */
    public void showAlertDialog(String msg) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton(getString(R.string.btn_ok), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(getActivity(), UserMainActivity.class));
                getActivity().finish();
            }
        });
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.show();
    }

    /**
     * EasyImage reads the camera result and calls the matching DefaultCallback method. Picker
     * errors are dropped without any feedback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // Filters on the type given to openCamera, so a capture started with another type
                // is ignored.
                if (type == REQUEST_CAMERA) {
                    onCaptureImageResult(imageFile);
                }
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }
        });
    }

    private void onCaptureImageResult(File imageFile) {

        // Decoding is downsampled toward 200x150 to keep the Base64 payload small. If decoding
        // yields null, encodeToBase64 returns null and that null is still appended, which keeps
        // both lists the same length.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromPath(getActivity(), imageFile, 200, 150);
        image_array_list.add(imageFile.getAbsolutePath());
        image_base64_list.add(encodeToBase64(bitmap));
        // A new adapter over the full path list is set after every capture, so the grid is rebuilt
        // from scratch rather than told about one insertion.
        mRecyclerView.setAdapter(new ImageAddAdapter(getActivity(), image_array_list));

        // Recycling must come after encodeToBase64 has encoded the pixels. The bitmap is not used
        // after this line.
        if (bitmap != null)
            bitmap.recycle();
    }


    /**
     * Shows a long Snackbar with white text and a dismiss action. R.id.snackbar_text is the
     * support library's id for the message view.
     */
    public void showTost(View view, String txt) {
        final Snackbar snack = Snackbar.make(view, txt, Snackbar.LENGTH_LONG);
        View snackView = snack.getView();
        TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snack.setAction(getString(R.string.btn_dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snack.dismiss();
            }
        });
        snack.show();
    }

    // Encodes the bitmap as Base64 PNG; returns null on failure
    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = null;
        String encodedImage = null;
        try {


            bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 50 has no effect, and only the earlier
            // downsampling keeps the size down. A null bitmap throws here, the exception is
            // caught, and the method returns null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
            byte[] b = bos.toByteArray();
            // Base64.DEFAULT breaks lines every 76 characters, so the payload string contains
            // newlines.
            encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return encodedImage;
    }
}
