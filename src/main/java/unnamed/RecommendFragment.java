package unnamed;

/**
 * The 首页 tab of the main screen.
 */
public class RecommendFragment extends WebTabFragment {

    public RecommendFragment() {
        super("https://finance.example/res/index.html");
    }
}
