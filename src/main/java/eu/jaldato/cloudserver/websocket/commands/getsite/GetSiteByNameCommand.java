/*
 * Builds a request for a site by its name, using the superclass constructor that takes only the
 * command type.
 */
package eu.jaldato.cloudserver.websocket.commands.getsite;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import lombok.Getter;

@Getter
public class GetSiteByNameCommand extends WebsocketCommand {
    String name;

    public GetSiteByNameCommand(String name) {
        super(WebsocketCommandType.GET_SITE_BY_NAME);
        this.name = name;
    }
}
