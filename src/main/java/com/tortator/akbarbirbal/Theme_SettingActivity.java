/*
 * Lets the user pick one of ten toolbar colour themes and saves its index, 0 to 9, through the
 * shared ApplicationContextHolder instance as the night value. The other screens here read that
 * value to colour their toolbars. onCreate shows the saved theme's name and colours this toolbar.
 * Tapping the theme row opens a single-choice dialog with the saved theme preselected, and a pick
 * saves the index and renames the label. The back key or the up arrow finishes this screen and
 * starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.tortator.akbarbirbal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.util.ApplicationContextHolder;

public class Theme_SettingActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * This field is assigned again in onCreate with the same getAppInstance() result. The dialog
     * listener saves through it.
     */
    ApplicationContextHolder Appc = ApplicationContextHolder.getAppInstance();
    private TextView tvNight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_theme_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Change Theme");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Appc = ApplicationContextHolder.getAppInstance();
        // tvNight shows the saved theme's name, and llnight is the tappable row that opens the
        // picker.
        tvNight = (TextView) findViewById(R.id.tv_viewnight);

        LinearLayout llnight = (LinearLayout) findViewById(R.id.st_ll_night);
        llnight.setOnClickListener(this);



        // Each index maps to a name and a drawable: 0 BlueViolet, 1 Crimson, 2 DarkCyan, 3
        // DarkOrchid, 4 DodgerBlue, 5 ForestGreen, 6 Indigo, 7 MediumPurple, 8 OrangeRed, 9
        // DimGray. Any other saved value leaves both the label and the toolbar as the layout sets
        // them.
        int Night = Appc.getNight();
        if (Night == 0) {
            tvNight.setText("BlueViolet");
            toolbar.setBackgroundResource(R.drawable.theme_blueviolet);

        } else if (Night == 1) {
            tvNight.setText("Crimson");
            toolbar.setBackgroundResource(R.drawable.theme_crimson);
        } else if (Night == 2) {
            tvNight.setText("DarkCyan");
            toolbar.setBackgroundResource(R.drawable.theme_darkcyan);
        } else if (Night==3)
        {
            tvNight.setText("DarkOrchid");
            toolbar.setBackgroundResource(R.drawable.theme_darkorchid);
        } else if (Night==4)
        {
            tvNight.setText("DodgerBlue");
            toolbar.setBackgroundResource(R.drawable.theme_dodgerblue);
        } else if (Night==5)
        {
            tvNight.setText("ForestGreen");
            toolbar.setBackgroundResource(R.drawable.theme_forestgreen);
        } else if (Night==6)
        {
            tvNight.setText("Indigo");
            toolbar.setBackgroundResource(R.drawable.theme_indigo);
        } else if (Night==7)
        {
            tvNight.setText("MediumPurple");
            toolbar.setBackgroundResource(R.drawable.theme_mediumpurple);
        } else if (Night==8)
        {
            tvNight.setText("OrangeRed");
            toolbar.setBackgroundResource(R.drawable.theme_orangered);
        } else if (Night==9)
        {
            tvNight.setText("DimGray");
            toolbar.setBackgroundResource(R.drawable.theme_dimgray);
        }



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            // The up arrow goes through the onBackPressed override below, so it also starts
            // MainActivity.
            case android.R.id.home:
                onBackPressed();
                b = true;
                break;

            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    /**
     * The dialog row index is saved as the theme index as it stands, so the colour order here, in
     * themeNames, in each screen's toolbar chain and in onCreate must all match. The toolbar here is
     * not recoloured until the screen is created again.
     */
    DialogInterface.OnClickListener onclickdialog1 = new DialogInterface.OnClickListener() {
        // Each branch saves the index first, then changes the label, then closes the dialog. An
        // index outside 0 to 9 changes nothing and leaves the dialog open.
        public void onClick(DialogInterface dialog, int which) {

            if (which == 0) {

                Appc.saveNight(0);
                tvNight.setText("BlueViolet");
                dialog.dismiss();
            } else if (which == 1) {
                Appc.saveNight(1);
                tvNight.setText("Crimson");
                dialog.dismiss();
            } else if (which == 2) {
                Appc.saveNight(2);
                tvNight.setText("DarkCyan");
                dialog.dismiss();
            }else if (which == 3) {
                Appc.saveNight(3);
                tvNight.setText("DarkOrchid");
                dialog.dismiss();
            }else if (which == 4) {
                Appc.saveNight(4);
                tvNight.setText("DodgerBlue");
                dialog.dismiss();
            }else if (which == 5) {
                Appc.saveNight(5);
                tvNight.setText("ForestGreen");
                dialog.dismiss();
            }else if (which == 6) {
                Appc.saveNight(6);
                tvNight.setText("Indigo");
                dialog.dismiss();
            }
            else if (which == 7) {
                Appc.saveNight(7);
                tvNight.setText("MediumPurple");
                dialog.dismiss();
            }
            else if (which == 8) {
                Appc.saveNight(8);
                tvNight.setText("OrangeRed");
                dialog.dismiss();
            }
            else if (which == 9) {
                Appc.saveNight(9);
                tvNight.setText("DimGray");
                dialog.dismiss();
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.st_ll_night:

                // The names are in index order, so row n of the dialog is theme n.
                CharSequence themeNames[] = new CharSequence[] { "BlueViolet", "Crimson","DarkCyan",
                        "DarkOrchid","DodgerBlue","ForestGreen","Indigo", "MediumPurple",
                        "OrangeRed","DimGray"};

                // Night starts at 1 and takes the saved index only when that index is 0 to 9. A
                // saved 4 preselects DodgerBlue, while an out-of-range value such as 12 preselects
                // Crimson.
                int Night = 1;
                int id_night = Appc.getNight();
                if (id_night == 0) {
                    Night = 0;
                } else if (id_night == 1) {
                    Night = 1;
                } else if (id_night == 2) {
                    Night = 2;
                } else if (id_night==3) {
                    Night = 3;
                } else if (id_night==4) {
                    Night = 4;
                } else if (id_night==5) {
                    Night = 5;
                } else if (id_night==6) {
                    Night = 6;
                }else if (id_night==7) {
                    Night = 7;
                }else if (id_night==8) {
                    Night = 8;
                }else if (id_night==9) {
                    Night = 9;
                }



                android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(Theme_SettingActivity.this);
                builder1.setTitle("Change Theme ");
                // Passing Night as the checked item opens the dialog with the current theme
                // marked. Every pick goes to onclickdialog1.
                builder1.setSingleChoiceItems(themeNames, Night, onclickdialog1);
                builder1.create().show();

                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this screen first. FLAG_ACTIVITY_CLEAR_TOP then removes
        // the activities above MainActivity if it is already in the task, instead of adding
        // another copy on top.
        super.onBackPressed();
        Intent intgo =new Intent(Theme_SettingActivity.this,MainActivity.class);
        intgo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intgo);

    }
}
