package mainmenu

/**
 * The map's main menu. The show-map screen handles a selected [Item] by its declaration order,
 * so the order here is the order of its branches.
 */
object MainMenu {
    enum class Item {
        MY_HOME,
        MY_FOLDER,
        PARKING,
        GAS,
        CONVENIENCE,
        TOILET,
        CATEGORY,
        GROUP_DRIVE,
    }
}
