/*
 * Wraps the platform DatePickerDialog and converts between Date values and day/month/year text in
 * dd/MM/yyyy form. The dialog methods open a picker preset to a given date, optionally bounded by
 * a maximum date or by today as a minimum. They pass the picked values to the caller's listener
 * and do not store the chosen date here. getString, convertDateToString and convertStringToDate
 * share the same day-first, slash-separated layout, so text made by one can be parsed by the
 * other.
 */
package com.lanvovio.astrika.eventvisitorapp.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerMaster {
    private Context context;
    public Dialog dialog;
    private String dateString;
    private DatePicker dp;
    private Button btnGetDate;

    private Date date;

    /**
     * The context is needed to build dialogs; the stored date starts at the current moment.
     */
    public DatePickerMaster(Context context) {
        this.context = context;
        this.date = new Date();
    }

    /**
     * Copies only the date; the context of the copy stays null.
     */
    public DatePickerMaster(DatePickerMaster src) {
        this.date = src.getDate();
    }



    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDateString() {
        return this.dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }




    public void showCustomDialog(Date curDate, DatePickerDialog.OnDateSetListener myDateSetListener, boolean isMagnifyRestriction, Calendar magnifyRestricion) {

        // The picker takes a separate year, month and day, so the Date is split up through a
        // Calendar in the default time zone.
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(curDate);
        showCustomDialog(myDateSetListener, isMagnifyRestriction, magnifyRestricion, calDate);

    }

    private void showCustomDialog(DatePickerDialog.OnDateSetListener myDateSetListener, boolean isMagnifyRestriction, Calendar magnifyRestricion, Calendar calDate) {

        DatePickerDialog dialog = new DatePickerDialog(this.context, myDateSetListener, calDate.get(Calendar.YEAR), calDate.get(Calendar.MONTH), calDate.get(Calendar.DAY_OF_MONTH));

        // When the restriction is on, days after magnifyRestricion cannot be picked; its instant
        // is passed as epoch milliseconds.
        if (isMagnifyRestriction) {
            dialog.getDatePicker().setMaxDate(magnifyRestricion.getTime().getTime());
        }
        dialog.show();
    }

    public void showCustomDialog(Date curDate, DatePickerDialog.OnDateSetListener myDateSetListener, boolean isMagnifyRestriction) {

        // A fresh Calendar holds the current moment, so with the restriction on, the latest day
        // that can be picked is today.
        Calendar calDate = Calendar.getInstance();
        showCustomDialog(curDate, myDateSetListener, isMagnifyRestriction, calDate);

    }

    public void showCustomDialogForMenuCheckout(Date curDate, DatePickerDialog.OnDateSetListener myDateSetListener) {

        Calendar calDate = Calendar.getInstance();
        // Taken at call time and used as the minimum, so days before today are disabled while the
        // first selection is still curDate.
        Calendar currentDate = Calendar.getInstance();
        calDate.setTime(curDate);
        DatePickerDialog dialog = new DatePickerDialog(this.context, myDateSetListener,  calDate.get(Calendar.YEAR), calDate.get(Calendar.MONTH), calDate.get(Calendar.DAY_OF_MONTH));

        // Set Minimum date to picker
        dialog.getDatePicker().setMinDate(currentDate.getTime().getTime());
        dialog.show();
    }



    /**
     * Builds day/month/year text, padding a one-digit day or month with a leading zero. The month
     * is used as given, so a Calendar month needs one added first. For example, getString(5, 3, y)
     * gives "05/03/" followed by y, while day 12 and month 11 stay "12/11/".
     */
    public static String getString(int day, int month, int year) {
        if (month < 10 || day < 10) {
            String sDay = String.valueOf(day);
            String sMonth = String.valueOf(month);
            String sYear = String.valueOf(year);
            if (month < 10) {
                sMonth = "0" + String.valueOf(month);
            }
            if (day < 10) {
                sDay = "0" + String.valueOf(day);
            }
            return sDay + "/" + sMonth + "/" + sYear;
        }

        // Reached only when both day and month already have two digits, so no padding is needed.
        return day + "/" + month + "/" + year;
    }


    /**
     * Parses dd/MM/yyyy text using the default locale and time zone, giving midnight of that day.
     * On unparseable or null input the exception is printed and null is returned.
     */
    public Date convertStringToDate(String str) {
        Date date = null;
        try {
            date = new SimpleDateFormat("dd/MM/yyyy").parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    public String convertDateToString(Date date) {
        if (date == null) {
            // A null date gives fixed placeholder text instead of a formatted date.
            return "Set offer expiry date";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH counts from zero, hence the +1, so March becomes 03.
        return getString(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
    }


}
