package mapstate

/**
 * What the map's search bar asks for. The show-map screen handles an action by its declaration
 * order: keyword search, voice input search, then My page.
 */
enum class SearchBarAction {
    KEYWORD_SEARCH,
    VOICE_SEARCH,
    MY_PAGE,
}
