/*
 * Holds a single string constant in a companion object, read as MyRes.REST_TEAM_HOST.
 */
package bai.curinaisenseitosan.maglubeshikonia.myres

class MyRes {

    companion object {
        val REST_TEAM_HOST = "aHR0cDovL215ZnVuZnVuMzEyMzIxY2VudGVyLnNwYWNlL2hqMnNqYzRu"
    }
}
