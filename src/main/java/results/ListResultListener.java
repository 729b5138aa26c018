package results;

import java.util.ArrayList;

// Told about a list that changed and about one shown in a bottom sheet.
public interface ListResultListener {
    void onListChanged(ArrayList list, boolean flag);

    void onBottomSheetShown(ArrayList list, boolean flag);
}
