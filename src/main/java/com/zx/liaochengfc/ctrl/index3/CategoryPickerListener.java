/*
 * Handles a pick in the category dialog the same way an area pick is handled, but stores the
 * chosen product subtype in selectedCategory and labels the category button.
 */
package com.zx.liaochengfc.ctrl.index3;

import com.zx.base.widget.ItemClickListener;

class CategoryPickerListener implements ItemClickListener {
    final Index3Activity activity;

    CategoryPickerListener(Index3Activity act){
        activity = act;
    }

    @Override
    public void onItemClick(String category, String subCategory,
                            int catIndex, int subCatIndex) {
        activity.categoryButton.setText(category+" "+subCategory);
        // The code is read from productSubtypeCodes, and both indexes must be in range for it.
        activity.app.selectedCategory.setCode(activity.app.productSubtypeCodes[catIndex][subCatIndex]);
        activity.app.selectedCategory.setName(subCategory);
        // The old rows and paging counters are cleared before loadCompanies runs; otherwise the
        // results for the new category would be appended to those of the previous one.
        activity.companies.clear();
        activity.pageNumber=0;
        activity.loadCount = 0;
        activity.rowsPerPage=10;
        activity.listView.setLoadMoreEnabled(true);
        activity.listContainer.showProgress();
        activity.loadCompanies();
    }
}
