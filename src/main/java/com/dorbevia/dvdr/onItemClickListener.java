/*
 * Declares a click callback taking the clicked view and a position.
 */
package com.dorbevia.dvdr;

import android.view.View;

public interface onItemClickListener {
    void onClick(View view, int position);
}
