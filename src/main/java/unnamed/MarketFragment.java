package unnamed;

/**
 * The 市场 tab of the main screen.
 */
public class MarketFragment extends WebTabFragment {

    public MarketFragment() {
        super("https://finance.example/res/market.html");
    }
}
