/*
 * Lets the user pick a birth date during registration and sends it to the server as a profile
 * update. The constructor seeds day, month and year with today's date. openDialog shows a picker
 * capped at the current time, and its listener overwrites those fields and the display string
 * date. updateBirthDate refuses to send until the picker has set date, then posts the birthday as
 * year-month-day. When the server reports an invalid age, it calls
 * RegisterUpdateBirthdayActivity.newIntent; otherwise it stores the user and continues through
 * LoginUtils.loginStatus with askBirthday cleared.
 */
package com.meltemex.gnc2.presenter.layer;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.AppUser;
import com.meltemex.gnc2.model.appmodel.response.UpsertUserResponse;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.RegisterBirthdayPresenterInteractor;
import com.meltemex.gnc2.utils.LoginUtils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.activity.RegisterUpdateBirthdayActivity;
import com.meltemex.gnc2.view.viewinterface.RegisterBirthdayView;

import java.util.Calendar;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class RegisterBirthdayPresenterLayer extends BasePresenterLayer implements RegisterBirthdayPresenterInteractor {

    /**
     * month is zero-based as in Calendar and DatePicker, so 1 is added each time it is formatted
     * as text.
     */
    private int day, month , year;
    private Calendar cal;
    private RegisterBirthdayView view;
    private NetworkService service;
    private Subscription subscription;
    Context context;
    String date;// format: d.M.yyyy

    UpsertUserResponse upsertUserResponse;
    Intent intentParams;

    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker picker, int selectedYear,
                              int selectedMonth, int selectedDay) {

            day = selectedDay;
            month = selectedMonth;
            year = selectedYear;

            // Example: picking 5 March 2000 gives selectedMonth 2, so date becomes "5.3.2000".
            date=day+"."+(month+1)+"."+year;

            view.dateChange(date);
        }
    };

    public RegisterBirthdayPresenterLayer(Context context, RegisterBirthdayView view, UpsertUserResponse upsertUserResponse , Intent intentParams) {
        super(context);
        this.view = view;
        service = gncApplication.getNetworkService();
        this.context=context;
        this.upsertUserResponse = upsertUserResponse;
        this.intentParams = intentParams;

        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);


    }

    @Override
    public void openDialog() {
            // The dialog opens on the current fields, so after a pick it reopens on the last
            // chosen date rather than today.
            DatePickerDialog dialog =new DatePickerDialog(context, datePickerListener, year, month, day);
            dialog.getDatePicker().setCalendarViewShown(false);
            // setMaxDate with the current time blocks future birth dates.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.updateDate(year, month, day);
            dialog.show();
    }

    @Override
    public void updateBirthDate() {
        // date is null until the picker listener has run once, so the seeded "today" values are
        // never sent without an explicit pick.
        if (date==null) {
            UtilsDialog.showPopupInformation(context.getString(R.string.validation_dialog_title_text),
                    context.getString(R.string.validation_dialog_invalid_date_message),
                    context.getString(R.string.ok_button_text), null, context);
        } else {
            view.showRxInProcess();

            AppUser updateProfileInfoReq=new AppUser();

            // Example: 5 March 2000 is sent as "2000-3-5", with no zero padding.
            updateProfileInfoReq.setBirthday(year + "-" + (month + 1)  + "-" + day);

            Observable<AppUser> observable = service.getAPI().updateUser(gncApplication.getToken(), updateProfileInfoReq);

            service.getPreparedObservable(observable, AppUser.class, true, true).subscribe(new Observer<AppUser>() {


                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.dismissRxInProcess();
                    // The progress indicator is dismissed before the error popup so the two do not
                    // overlap.
                    UtilsDialog.showPopupInformation("Hata", "Bir hata oluştu.", "Tamam", null, context);
                }

                @Override
                public void onNext(AppUser appUser) {


                    view.dismissRxInProcess();
                    // isValidAge can be null; only an explicit false counts as an invalid age,
                    // while null or true takes the normal path.
                    if(appUser!= null && appUser.isValidAge()!=null && !appUser.isValidAge() )
                        RegisterUpdateBirthdayActivity.newIntent(context, false);
                    else {


                        view.dismissRxInProcess();
                        if(appUser != null) {
                            gncApplication.setUser(appUser);
                            // The shared upsertUserResponse is updated before being passed to
                            // LoginUtils.loginStatus together with the intentParams received at
                            // construction.
                            upsertUserResponse.setAskBirthday(false);
                            LoginUtils.loginStatus(upsertUserResponse, context, intentParams);
                        }

                    }
                }
            });
        }

    }
}
