/*
 * Handles a pick in the area dialog. It labels the area button with both chosen names and stores
 * the city code and name in the shared app state. It then reloads the company list under the new
 * filter.
 */
package com.zx.liaochengfc.ctrl.index3;

import com.zx.base.widget.ItemClickListener;

class AreaPickerListener implements ItemClickListener {
    final Index3Activity activity;

    AreaPickerListener(Index3Activity act){
        activity = act;
    }

    @Override
    public void onItemClick(String category, String subCategory,
                            int catIndex, int subCatIndex) {
        activity.areaButton.setText(category+" "+subCategory);
        // Both indexes must be in range for cityCodes.
        activity.app.selectedSubCategory.setCode(activity.app.cityCodes[catIndex][subCatIndex]);
        activity.app.selectedSubCategory.setName(subCategory);
        // Drops the old rows and resets the paging counters, so that the reload does not append to
        // the results of the previous filter.
        activity.companies.clear();
        activity.pageNumber=0;
        activity.loadCount = 0;
        activity.rowsPerPage=10;
        // Turns load-more back on, since a previous filter may have switched it off on reaching
        // its last page.
        activity.listView.setLoadMoreEnabled(true);
        activity.listContainer.showProgress();
        activity.loadCompanies();
    }
}
