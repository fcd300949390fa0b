/*
 * Builds and shows modal dialogs over a given Context. Each method inflates a layout, fills its
 * text views, wires click listeners that run any caller action and then dismiss the dialog, and
 * attaches the view before show. The general variants use popup_general with a negative and a
 * positive button. The information variants use popup_information with one button whose default
 * action closes the dialog, and in one variant also finishes the Activity. Two more methods show
 * an agreement text with a close icon, and a list of all Environment values that saves a new
 * environment and restarts the app; no state is kept between calls.
 */
package com.meltemex.gnc2.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;

import java.util.ArrayList;

public class UtilsDialog {

    /**
     * Variable dialog that will be used universally wherever it is used.
     *
     * Two buttons are used in the dialog
     *
     */

    public static void showPopupGeneral(String title, String message, String negativeText, String positiveText,
                                        Runnable runnablePositive,  Context context) {
        // The positive button runs runnablePositive, if given, and then dismisses; the negative
        // button only dismisses. No setCancelable call is made, so the dialog keeps the default
        // cancelable behaviour and the back key closes it without running anything. The listeners
        // capture the final alertDialog so they can dismiss it later.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // Inflated with a null parent, so no parent layout params apply; the view reaches the
        // dialog only through setView further down.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_general, null, false);

        TextView tvPopupGenTitle = (TextView) view.findViewById(R.id.tv_popupGenTitle);
        TextView tvPopupGenMessage = (TextView) view.findViewById(R.id.tv_popupGenMessage);
        TextView tvPopupGeneralNegativeButtonText = (TextView) view.findViewById(R.id.tv_popupGeneralNegativeButtonText);
        TextView tvPopupGeneralPositiveButtonText = (TextView) view.findViewById(R.id.tv_popupGeneralPositiveButtonText);
        FrameLayout flPopupGeneralNegativeButton = (FrameLayout) view.findViewById(R.id.fl_popupGeneralNegativeButton);
        FrameLayout flPopupGeneralPositiveButton = (FrameLayout) view.findViewById(R.id.fl_popupGeneralPositiveButton);

        tvPopupGenTitle.setText(title);
        tvPopupGenMessage.setText(message);
        tvPopupGeneralNegativeButtonText.setText(negativeText);
        tvPopupGeneralPositiveButtonText.setText(positiveText);

        // Even with a null runnable the positive button gets a listener, so tapping it still
        // closes the dialog.
        if (runnablePositive == null) {
            flPopupGeneralPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
        } else {
            flPopupGeneralPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action runs before dismiss, so it sees the dialog still showing; if it
                    // throws, dismiss is not reached.
                    runnablePositive.run();
                    alertDialog.dismiss();
                }
            });
        }
        flPopupGeneralNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        // Showing is skipped when the Activity is finishing; context must be an Activity here
        // because it is cast to one.
        if (!  ((Activity)context).isFinishing())
        {
            alertDialog.show();

        }
    }

    /**
     * Variable dialog that will be used universally wherever it is used.
     *
     * It is used one button in the dialog.
     *
     */
    public static void showPopupInformation(String title, String message, String positiveButtonText,
                                            View.OnClickListener positiveEvent, Context context) {

        // Single-button variant: with no positiveEvent the button just dismisses, while a supplied
        // positiveEvent replaces that listener entirely, so closing the dialog is then left to the
        // caller's listener.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_information, null, false);
        TextView tvPopupInfoTitle = (TextView) view.findViewById(R.id.tv_popupInfoTitle);
        TextView tvPopupInfoMessage = (TextView) view.findViewById(R.id.tv_popupInfoMessage);
        FrameLayout flPopupInfoPositiveButton = (FrameLayout) view.findViewById(R.id.fl_popupInfoPositiveButton);
        TextView tvPopupInfoPositiveButtonText = (TextView) view.findViewById(R.id.tv_popupInfoPositiveButtonText);

        tvPopupInfoTitle.setText(title);
        tvPopupInfoMessage.setText(message);
        tvPopupInfoPositiveButtonText.setText(positiveButtonText);
        if (positiveEvent == null)
            flPopupInfoPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
        else
            flPopupInfoPositiveButton.setOnClickListener(positiveEvent);
        alertDialog.setView(view);


        // Unlike showPopupGeneral there is no isFinishing check; any exception from show is caught
        // and dropped, so the call then returns quietly with no dialog on screen.
        try {
            alertDialog.show();
        }
        catch (Exception e){

        }

    }

    /**
     * Same single-button popup as showPopupInformation, but not cancelable, so the back key cannot
     * close it and the button is the only way out. The whole build is skipped when the Activity is
     * finishing, and context must be an Activity because of the cast.
     */
    public static void showPopupInformationNoDismis(String title, String message, String positiveButtonText,
                                                    View.OnClickListener positiveEvent, Context context) {
        if (!  ((Activity)context).isFinishing())
        {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(context);
            // Set on the builder before create, so the created dialog carries it.
            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.create();
            View view = LayoutInflater.from(context).inflate(R.layout.popup_information, null, false);
            TextView tvPopupInfoTitle = (TextView) view.findViewById(R.id.tv_popupInfoTitle);
            TextView tvPopupInfoMessage = (TextView) view.findViewById(R.id.tv_popupInfoMessage);
            FrameLayout flPopupInfoPositiveButton = (FrameLayout) view.findViewById(R.id.fl_popupInfoPositiveButton);
            TextView tvPopupInfoPositiveButtonText = (TextView) view.findViewById(R.id.tv_popupInfoPositiveButtonText);
            tvPopupInfoTitle.setText(title);
            tvPopupInfoMessage.setText(message);
            tvPopupInfoPositiveButtonText.setText(positiveButtonText);
            if (positiveEvent == null)
                flPopupInfoPositiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            else
                flPopupInfoPositiveButton.setOnClickListener(positiveEvent);
            alertDialog.setView(view);
            alertDialog.show();
        }

    }

    /**
     * Non-cancelable single-button popup tied to an Activity: the default button dismisses the
     * dialog and then finishes that Activity. A supplied positiveEvent replaces this, so neither
     * dismiss nor finish happens unless that listener does them. No isFinishing check is made
     * before show.
     */
    public static void showPopupInformationNoDismisAndFinish(String title, String message, String positiveButtonText,
                                                             View.OnClickListener positiveEvent, Activity context) {

            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.create();
            View view = LayoutInflater.from(context).inflate(R.layout.popup_information, null, false);
            TextView tvPopupInfoTitle = (TextView) view.findViewById(R.id.tv_popupInfoTitle);
            TextView tvPopupInfoMessage = (TextView) view.findViewById(R.id.tv_popupInfoMessage);
            FrameLayout flPopupInfoPositiveButton = (FrameLayout) view.findViewById(R.id.fl_popupInfoPositiveButton);
            TextView tvPopupInfoPositiveButtonText = (TextView) view.findViewById(R.id.tv_popupInfoPositiveButtonText);
            tvPopupInfoTitle.setText(title);
            tvPopupInfoMessage.setText(message);
            tvPopupInfoPositiveButtonText.setText(positiveButtonText);
            if (positiveEvent == null)
                flPopupInfoPositiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissed before finish, so the dialog is closed while its Activity is
                        // still running.
                        alertDialog.dismiss();
                        context.finish();
                    }
                });
            else
                flPopupInfoPositiveButton.setOnClickListener(positiveEvent);
            alertDialog.setView(view);
            alertDialog.show();


    }






   /**
    * Two-button popup like showPopupGeneralTwoOption, but setCancelable(false) means only the two
    * buttons can close it. Each button runs its runnable when non-null and then dismisses; a null
    * runnable makes that button just dismiss.
    */
   public static void showPopupGeneralTwoOptionNoDissmiss(String title, String message, String negativeText, String positiveText,
                                       Runnable runnablePositive, Runnable runnableNegative, Context context) {
       final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
       View view = LayoutInflater.from(context).inflate(R.layout.popup_general, null, false);
       // Set on the created dialog rather than on the builder; it still applies because it is set
       // before show.
       alertDialog.setCancelable(false);

       TextView tvPopupGenTitle = (TextView) view.findViewById(R.id.tv_popupGenTitle);
       TextView tvPopupGenMessage = (TextView) view.findViewById(R.id.tv_popupGenMessage);
       TextView tvPopupGeneralNegativeButtonText = (TextView) view.findViewById(R.id.tv_popupGeneralNegativeButtonText);
       TextView tvPopupGeneralPositiveButtonText = (TextView) view.findViewById(R.id.tv_popupGeneralPositiveButtonText);
       FrameLayout flPopupGeneralNegativeButton = (FrameLayout) view.findViewById(R.id.fl_popupGeneralNegativeButton);
       FrameLayout flPopupGeneralPositiveButton = (FrameLayout) view.findViewById(R.id.fl_popupGeneralPositiveButton);

       tvPopupGenTitle.setText(title);
       tvPopupGenMessage.setText(message);
       tvPopupGeneralNegativeButtonText.setText(negativeText);
       tvPopupGeneralPositiveButtonText.setText(positiveText);

       if (runnablePositive == null) {
           flPopupGeneralPositiveButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   alertDialog.dismiss();
               }
           });
       } else {
           flPopupGeneralPositiveButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   runnablePositive.run();
                   alertDialog.dismiss();
               }
           });
       }
       if (runnableNegative == null) {
           flPopupGeneralNegativeButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   alertDialog.dismiss();
               }
           });
       } else {
           flPopupGeneralNegativeButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   runnableNegative.run();
                   alertDialog.dismiss();
               }
           });
       }

       alertDialog.setView(view);
       alertDialog.show();
   }

    /**
     * Variable dialog that will be used universally wherever it is used.
     *
     * Two buttons are used in the dialog
     *
     */
    public static void showPopupGeneralTwoOption(String title, String message, String negativeText, String positiveText,
                           Runnable runnablePositive, Runnable runnableNegative, Context context) {
        // Cancelable two-button popup: each button runs its own runnable when given and then
        // dismisses. The back key closes it without running either runnable, and no isFinishing
        // check is made before show.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_general, null, false);

        TextView tvPopupGenTitle = (TextView) view.findViewById(R.id.tv_popupGenTitle);
        TextView tvPopupGenMessage = (TextView) view.findViewById(R.id.tv_popupGenMessage);
        TextView tvPopupGeneralNegativeButtonText = (TextView) view.findViewById(R.id.tv_popupGeneralNegativeButtonText);
        TextView tvPopupGeneralPositiveButtonText = (TextView) view.findViewById(R.id.tv_popupGeneralPositiveButtonText);
        FrameLayout flPopupGeneralNegativeButton = (FrameLayout) view.findViewById(R.id.fl_popupGeneralNegativeButton);
        FrameLayout flPopupGeneralPositiveButton = (FrameLayout) view.findViewById(R.id.fl_popupGeneralPositiveButton);

        tvPopupGenTitle.setText(title);
        tvPopupGenMessage.setText(message);
        tvPopupGeneralNegativeButtonText.setText(negativeText);
        tvPopupGeneralPositiveButtonText.setText(positiveText);

        if (runnablePositive == null) {
            flPopupGeneralPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
        } else {
            flPopupGeneralPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    runnablePositive.run();
                    alertDialog.dismiss();
                }
            });
        }
        if (runnableNegative == null) {
            flPopupGeneralNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
        } else {
            flPopupGeneralNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    runnableNegative.run();
                    alertDialog.dismiss();
                }
            });
        }

        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Shows the given agreement text in a non-cancelable dialog with a close button.
     */

    public static void showAgrementDialog(String agreementText, Context context) {
        // Non-cancelable, so the close icon is the only way to dismiss this dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.bicevap_agreement_layout, null, false);

        ImageView buttonBicevapAgrementDialogClose = (ImageView) view.findViewById(R.id.button_bicevap_agrement_dialog_close);

        TextView textBicevapAgrement = (TextView) view.findViewById(R.id.text_bicevap_agrement);
        textBicevapAgrement.setText(agreementText);

        buttonBicevapAgrementDialogClose.setOnClickListener(clicked -> alertDialog.dismiss());

        // getWindow is available once create has run; the transparent background lets the inflated
        // layout's own background show instead of the default dialog one.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCancelable(false);
        alertDialog.setView(view);
        alertDialog.show();

    }


    /**
     * Lists all environments; picking the current one shows a notice,
     * picking another one saves it and restarts the app.
     */

    public static void showEnviromentStateDialog(Context context) {
        // The current environment is read from GncApplication, so the application context must be
        // a GncApplication. Rows are listed in Environment.values() order, and the clicked index
        // maps back into the same array; e.g. tapping the third row selects _arrEnv[2].
        Environment _currentEnv = ((GncApplication) context.getApplicationContext()).getCurrentEnv();
        Environment []_arrEnv = Environment.values();

        ArrayList<String> env_textList = new ArrayList<>();

        for (Environment e: _arrEnv) {
            env_textList.add(e.toString());
        }

        // Converted to an array because setItems takes CharSequence[]; each label is the value's
        // toString.
        CharSequence [] env_text = env_textList.toArray(new CharSequence[env_textList.size()]);

        AlertDialog.Builder env_builder = new AlertDialog.Builder(context);

        env_builder.setItems(env_text, (dialog, which) -> {
            // Enum constants are singletons, so == is enough to tell whether the picked
            // environment is the current one.
            if(_arrEnv[which] == _currentEnv) {
                Toast.makeText(context, "Zaten " + _currentEnv.toString() + " ortamındasınız", Toast.LENGTH_SHORT).show();
            } else {
                // The choice is saved first, and the restart follows only when a different
                // environment was picked.
                SharedPrefsUtils.setEnv(context, _arrEnv[which]);
                Utils.hardRestartApp(context);
            }
        });

        env_builder.show();
    }

}
