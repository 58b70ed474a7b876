package lib.module.navigationmodule;

/**
 * The graph resource id used to load the graph file. It differs from R$id.navigation_module_graph,
 * so that value must not be passed here.
 */
public final class R$navigation {
    public static final int navigation_module_graph = 2131820547;
  }
