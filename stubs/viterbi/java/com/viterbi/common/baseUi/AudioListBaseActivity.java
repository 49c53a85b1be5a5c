// Stand-in for the maker's com.viterbi.common library (not served by any registry): picks a device audio file within the "mintime".."maxtime" (ms) lengths.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Audio.Media;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.entitys.AudioItemBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class AudioListBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择音频");
        String min = String.valueOf(getIntent().getIntExtra("mintime", 0));
        String max = String.valueOf(getIntent().getIntExtra("maxtime", Integer.MAX_VALUE));
        List<AudioItemBaseEntity> items = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        Cursor c = getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media.DATA, Media.DISPLAY_NAME, Media.DURATION},
                Media.DURATION + ">=? AND " + Media.DURATION + "<=?", new String[]{min, max}, null);
        if (c != null) {
            while (c.moveToNext()) {
                AudioItemBaseEntity item = new AudioItemBaseEntity(c.getString(c.getColumnIndexOrThrow(Media.DATA)),
                        c.getString(c.getColumnIndexOrThrow(Media.DISPLAY_NAME)), c.getLong(c.getColumnIndexOrThrow(Media.DURATION)));
                items.add(item);
                rows.add(item.getName() + "  " + item.getDuration() / 1000 + "秒");
            }
            c.close();
        }
        if (items.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("暂无音频");
            empty.setGravity(Gravity.CENTER);
            setContentView(empty);
            return;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("audio", items.get(position)));
            finish();
        });
        setContentView(list);
    }
}
