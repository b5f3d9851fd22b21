package unnamed;

/**
 * The 资产 tab of the main screen.
 */
public class AssetsFragment extends WebTabFragment {

    public AssetsFragment() {
        super("https://finance.example/res/assets.html");
    }
}
