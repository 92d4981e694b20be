/*
 * Gives the widget host a ListViewFactory, built on the application context, for each factory
 * request.
 */
package com.Nornevia.STT.Widget.List;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ListWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {

        return new ListViewFactory(getApplicationContext(),intent);
    }
}
