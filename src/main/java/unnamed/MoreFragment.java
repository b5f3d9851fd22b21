package unnamed;

/**
 * The 发现 tab of the main screen.
 */
public class MoreFragment extends WebTabFragment {

    public MoreFragment() {
        super("https://finance.example/res/article/article-list.html");
    }
}
