/*
 * Builds a dialog that lists every ISO country by its name in the default locale and, on a tap,
 * passes the chosen name and two-letter code to the listener from setListener. Create it with
 * newInstance so the title argument exists when the dialog is built, and set the listener before
 * the user can tap.
 */
package famil.world;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Locale;

/**
 * Dialog listing the countries by display name. A pick hands its name and ISO code to the
 * listener.
 */
public class CountryPicker extends DialogFragment {

    private CountryPickerListener listener;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        bundle.putString("dialogTitle", dialogTitle);
        picker.setArguments(bundle);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // names[i] belongs to codes[i], so the tapped index picks both; with an English locale,
        // code "BE" gives "Belgium".
        final String[] codes = Locale.getISOCountries();
        final String[] names = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            names[i] = new Locale("", codes[i]).getDisplayCountry();
        }

        return new AlertDialog.Builder(requireContext())
                .setTitle(getArguments().getString("dialogTitle"))
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelectCountry(names[which], codes[which]);
                    }
                })
                .create();
    }
}
