package com.Nornevia.STT.Elemanlar;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration of the notes grid: the same spacing on every side of each card.
 */
public class GridElemanTasarim extends RecyclerView.ItemDecoration {

    private int bosluk;

    public GridElemanTasarim(int bosluk) {
        this.bosluk = bosluk;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each card gets bosluk on every side, so two neighbouring cards are 2 × bosluk apart: 8
        // gives 16 between cards and 8 at the edges.
        outRect.set(bosluk, bosluk, bosluk, bosluk);
    }
}
