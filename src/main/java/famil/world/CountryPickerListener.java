/*
 * Callback that hands a picked country's name and code back.
 */
package famil.world;

public interface CountryPickerListener {

    public void onSelectCountry(String name, String code);

}
