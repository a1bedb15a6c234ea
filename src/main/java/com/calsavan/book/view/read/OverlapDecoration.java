package com.calsavan.book.view.read;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.R;

public class OverlapDecoration extends RecyclerView.ItemDecoration {

    private int overlapPx =0;

    public OverlapDecoration(Context context,int overlapPx){
        // The value is negated so that a positive overlap becomes a negative top offset, pulling
        // the recharge footer up over the one above it; it is used as pixels as given.
        this.overlapPx = -overlapPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //在这里就是让left , right , bottom = 0, top 根据itemposition的值决定
        int count = state.getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);

        // Only the recharge footer gets an offset, when it is the last adapter item; chapters keep
        // their place.
        if(itemPosition == count-2){
            outRect.set(0,0,0,0);
        }else if(itemPosition == count-1 && view.getId() == R.id.readerfooterid){
            outRect.set(0,overlapPx,0,0);
        }else {
            outRect.set(0,0,0,0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

}
